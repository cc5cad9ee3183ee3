package com.mivano.baibeiconstant.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.rae.swift.Rx;
import com.rae.swift.session.SessionManager;
import com.mivano.baibeiconstant.R;
import com.mivano.module_baibeibase.biz.TradeBizHelper;
import com.mivano.module_baibeibase.event.UserInfoUpdateEvent;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.model.ResProductModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.home.HomeContract;
import com.mivano.module_baibeibase.presenter.home.HomePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.ui.adapter.ProductListAdapter;
import com.mivano.module_base.utils.Logger;
import com.mivano.module_base.utils.ViewUtils;
import com.mivano.module_widget.helper.NewsScrollHelperV2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaibeiBaseFragment implements HomeContract.View {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner)
    BGABanner mBannerView;
    @BindView(R.id.cl_main_anno)
    ConstraintLayout mClMainAnno;
    @BindView(R.id.tv_anno_top)
    TextView mTvAnnoTop;
    @BindView(R.id.tv_anno_bottom)
    TextView mTvAnnoBottom;
    @BindView(R.id.iv_auto_buy)
    ImageView mIvAutoBuy;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Created on the first call of getAppPresenter and reused by the first load and by every
     * refresh.
     */
    HomeContract.Presenter mPresenter;
    ProductListAdapter mAdapter;
    /**
     * Backing list handed to the adapter when the adapter is built.
     */
    List<ResProductModel> mListData = new ArrayList<>();

    // 滚动管理
    NewsScrollHelperV2 mScrollHelper;

    /**
     * Created in initSubData; the product-row click handler and the trade-button tap both call
     * into it.
     */
    TradeBizHelper mTradeBizHelper;

    @Override
    protected int getContextView() {
        return R.layout.fm_home;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Lazy creation keeps one presenter per fragment, with this fragment as its view.
        if (mPresenter == null) {
            mPresenter = new HomePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned on here and turned off only by
                // onGetHomeListSuccess/Failed; the banner and announcement callbacks leave it
                // running.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger.d("view", "verticalOffset = " + verticalOffset);
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so refresh is allowed only with the header fully open; otherwise a downward drag
                // would start a refresh instead of re-expanding the header.
                mSwipeRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        mAdapter = new ProductListAdapter(mListData);
        // Any row click runs the sell check; the row index and the model are ignored.
        mAdapter.setAdapterListener((i, model) -> mTradeBizHelper.tradeSellCheckV2(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Slides the button to its hidden offset at start-up; the next call decides separately
        // whether it is visible at all.
        hideAutoBuy();
        showOrHideAutoBuyBySwitch();
    }

    @Override
    protected void initSubData() {
        // Paired with the unregister in onDestroy; EventBus refuses a second registration of the
        // same subscriber.
        EventBus.getDefault().register(this);
        getAppPresenter().start();
        // Hides the banner until onBannerSuccess supplies ads.
        loadBanner(null);
        mScrollHelper = new NewsScrollHelperV2();
        mTradeBizHelper = new TradeBizHelper();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScrollHelper != null) {
            mScrollHelper.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onHandleBack(String type) {
        return false;
    }

    /********************************** Event **********************************/

    /**
     * 一键交易
     */
    @OnClick(R.id.iv_auto_buy)
    public void onClickAutoBuy() {
        // A positive offset means the button is slid out. A tap then slides it back instead of
        // trading, and only a tap at offset 0 runs the auto-buy check.
        float translationX = mIvAutoBuy.getTranslationX();
        // 按钮已移到右侧(隐藏状态)
        if (translationX > 0) {
            showAutoBuy();
        } else {
            mTradeBizHelper.tradeAutoBuyCheck(getActivity());
        }
    }

    /**
     * 显示一键交易按钮逻辑
     */

    private void showAutoBuy() {
        operationAutoBuy(true);
    }

    private void hideAutoBuy() {
        // Cancels a pending auto-hide so a queued message cannot start a second hide animation
        // after this one.
        mHandler.removeMessages(1);
        operationAutoBuy(false);
    }

    /**
     * 一键交易显示 <-> 隐藏
     *
     * @param show true 显示
     */
    private void operationAutoBuy(final boolean show) {
        int translationX = (int) mIvAutoBuy.getTranslationX();
        // Hidden offset: 29 passed through ViewUtils.dip2px with the application instance.
        int hide = ViewUtils.dip2px(BaibeiBaseApplication.sInstance, 29f);
        int show1 = 0;
        // The target is the hidden offset unless the button is being shown from a slid-out
        // position. Example: if dip2px gives 58, showing at offset 58 animates 58 to 0, hiding
        // from 0 animates 0 to 58, and a show request at offset 0 also targets 58.
        int result = hide;
        if (translationX > 0 && show) {
            result = show1;
        }
        // Starts from the current offset, truncated to int, so the slide continues from where the
        // button is rather than jumping.
        ObjectAnimator translationHide = ObjectAnimator.ofFloat(mIvAutoBuy, "TranslationX", translationX, result);   //属性动画
        translationHide.setDuration(200).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvAutoBuy.setEnabled(true);
                if (show) {
                    // Five seconds after the button is fully shown, message 1 makes mHandler call
                    // hideAutoBuy.
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Disabled while moving, so taps during the 200 ms slide are ignored.
                mIvAutoBuy.setEnabled(false);
            }
        });
        translationHide.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner rotation runs only between onStart and onStop.
        mBannerView.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();
    }

    /**
     * All 公告
     */
    @OnClick(R.id.tv_anno_all)
    public void onClickAnnoAll() {
        AppRouter.routeToMainAnnoList(getActivity());
    }

    /**
     * 广告图片
     */
    @Override
    public void onBannerFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBannerSuccess(List<ResAdModel> list) {
        loadBanner(list);
    }

    /**
     * 首页列表
     */
    @Override
    public void onGetHomeListSuccess(List<ResProductModel> list) {
        // Ends the spinner started by pull-to-refresh; the failure path below does the same.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setDatas(list);
    }

    @Override
    public void onGetHomeListFailed(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 公告列表
     */
    @Override
    public void onGetAnnoListSuccess(List<ResAnnoItemModel> list) {
        // The strip is shown only when the list is non-empty; the empty and failed callbacks hide
        // it.
        mClMainAnno.setVisibility(View.VISIBLE);
        mScrollHelper.setData(list)
                .setViews(mTvAnnoTop, mTvAnnoBottom)
                .setIDataChange((o, o1) -> {
                    final ResAnnoItemModel fModel1 = (ResAnnoItemModel) o;
                    mTvAnnoTop.setText(fModel1.title);
                    mTvAnnoTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.routeToMainAnnoDetail(getActivity(), fModel1.id, "type_anno");
                        }
                    });
                    // With no second item only the top line changes, and the bottom keeps its
                    // previous text and listener.
                    if (o1 == null) {
                        return;
                    }
                    final ResAnnoItemModel fModel2 = (ResAnnoItemModel) o1;
                    mTvAnnoBottom.setText(fModel2.title);
                    mTvAnnoBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.routeToMainAnnoDetail(getActivity(), fModel2.id, "type_anno");
                        }
                    });
                }).resetCount().startScoll();
    }

    @Override
    public void onGetAnnoListEmpty() {
        mClMainAnno.setVisibility(View.GONE);
    }

    @Override
    public void onGetAnnoListFailed(String message) {
        mClMainAnno.setVisibility(View.GONE);
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }


    private void loadBanner(List<ResAdModel> list) {
        // A count of zero or less hides the banner and skips the adapter and delegate setup.
        if (Rx.getCount(list) <= 0) {
            mBannerView.setVisibility(View.GONE);
            return;
        } else {
            mBannerView.setVisibility(View.VISIBLE);
        }
        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ResAdModel>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                AppGlideModule.displayImg(model.getUrl(), itemView);
            }
        });
        mBannerView.setDelegate(new BGABanner.Delegate<ImageView, ResAdModel>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                // Routing happens only for ads with a non-empty link URL; other taps do nothing.
                if (!TextUtils.isEmpty(model.getLinkUrl())) {
                    AppRouter.route(getContext(), model.getLinkUrl());
                }
            }
        });
        // Auto-play only with at least two ads; a single ad stays still.
        mBannerView.setAutoPlayAble(list.size() > 1);
        mBannerView.setData(list, null);
    }

    /**
     * 动画操作
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Bound to the main looper, so the hide runs on the UI thread. Only what == 1 is
            // handled: the delayed auto-hide posted when the show animation ends.
            switch (msg.what) {
                case 1:
                    hideAutoBuy();
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread, so it can change the button's visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAutoBuy(UserInfoUpdateEvent event) {
        showOrHideAutoBuyBySwitch();
    }

    private void showOrHideAutoBuyBySwitch() {
        boolean show = false;
        // With no signed-in user the button is visible; otherwise it follows the user's auto-buy
        // setting. This is separate from the slide offset.
        UserInfo user = SessionManager.getDefault().getUser();
        if(user == null) {
            show = true;
        }else{
            show = user.isOpenAutoBuy();
        }
        mIvAutoBuy.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
