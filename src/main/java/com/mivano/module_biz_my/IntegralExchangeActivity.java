/*
 * Shows a list of items that can be exchanged for points, under a header with the user's name,
 * avatar and available points. It keeps a running total of the items the user has chosen and hands
 * that selection to a presenter to exchange. The presenter loads data through start and loadMore
 * and answers through the View callbacks; the list callbacks also stop the swipe spinner.
 * mListData is shared with the adapter. Every recount through setAmountView rebuilds mListDataSel
 * and mTotalAmount, which getExchangeIntegralList and getTotalAmount return when submit is
 * pressed. An EventBus subscription reruns start for as long as the screen is registered.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.event.IntegralExchangeSuccessEvent;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ReqIntegralExchangeModel;
import com.mivano.module_baibeibase.model.ResIntegralExchangeModel;
import com.mivano.module_baibeibase.model.ResIntegralInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.IntegralExchangeContract;
import com.mivano.module_baibeibase.presenter.user.IntegralExchangePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_my.adapter.IntegralExchangeAdapter;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分兑换
 */
@Route(path = "/my/integral_exchange")
public class IntegralExchangeActivity extends BaibeiBaseActivity
        implements IntegralExchangeContract.View, LoadMoreAdapter.OnLoadListener {

    /**
     * Created lazily by getAppPresenter. onClickSubmit and onLoadMore read this field directly, so
     * getAppPresenter must already have run before either is used.
     */
    IntegralExchangeContract.Presenter mPresenter;
    private LoadMoreAdapter mLoadMoreAdapter;
    IntegralExchangeAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, and calcTotalAmount walks it to rebuild the
     * selection and the total.
     */
    List<ResIntegralExchangeModel> mListData = new ArrayList<>();
    /**
     * Rebuilt from scratch on each setAmountView call, with one request model for each row whose
     * num parses to a nonzero value.
     */
    List<ReqIntegralExchangeModel> mListDataSel = new ArrayList<>();
    /**
     * Result of the last calcTotalAmount, kept so getTotalAmount matches the figure on screen.
     */
    float mTotalAmount;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new IntegralExchangePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned on before start runs; hideRefreshLayout in the list
                // callbacks turns it off.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        mAdapter = new IntegralExchangeAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        // A count change in any row recomputes the total and the selection list, so the values
        // submit sends follow the row counts.
        mAdapter.setCountChangeListener(() -> {
            setAmountView();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
        // Fills the total text before the first load; with an empty list the sum is 0, which
        // reaches formatAmount as "0.0".
        setAmountView();
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroy, and onEventRefreshIntegral can
        // only fire between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.tv_exchange_recode)
    public void onClickExchangeRecode() {
        //兑换记录
        AppRouter.routeToMyIntegralExchangeRecodeList(this);
    }

    @OnClick(R2.id.tv_integral_list)
    public void onClickIntegralRecodeList() {
        //积分列表
        AppRouter.routeToMyIntegralList(this);
    }

    @OnClick(R2.id.tv_submit)
    public void onClickSubmit() {
        // getTotalAmount and getExchangeIntegralList hold the values from the most recent
        // setAmountView call, not a fresh count.
        mPresenter.exchangeIntegral();
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        // Hides the load-more footer; onLoadData turns it back on after the next successful load.
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String tipMsg) {
        // Swaps the list for the empty placeholder; tipMsg is not displayed here.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResIntegralExchangeModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(list);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
        // Newly loaded rows may carry counts, so the total and the selection are recomputed after
        // every load.
        setAmountView();
    }

    @Override
    public void onLoginExpired() {
    }

    public void hideRefreshLayout() {
        // The check lets every result callback call this, whether or not a pull-to-refresh started
        // the load.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public float getTotalAmount() {
        return mTotalAmount;
    }

    @Override
    public List<ReqIntegralExchangeModel> getExchangeIntegralList() {
        return mListDataSel;
    }

    @Override
    public void onGetIntegralInfoFaild(String tipMsg) {
        Toast.makeText(this, tipMsg, Toast.LENGTH_SHORT).show();
        //获取数据失败显示空白数据
        setIntegralInfo(null);
    }

    @Override
    public void onGetIntegralInfoSuccess(ResIntegralInfoModel res) {
        setIntegralInfo(res);
    }


    @Override
    public void onExchangeIntegralFaild(String tipMsg) {
        Toast.makeText(this, tipMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onExchangeIntegralSuccess() {
        AppRouter.routeToMyTransferSuccess(this, 2);
    }

    @BindView(R2.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R2.id.tv_username)
    TextView mTvUsername;
    @BindView(R2.id.tv_integral_count)
    TextView mTvIntegralUseable;
    @BindView(R2.id.tv_integral_total)
    TextView mTvTotal;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;

    /**
     * The failure path passes null, which is replaced by an empty model so the header shows
     * blank-replacement text instead of throwing.
     */
    private void setIntegralInfo(ResIntegralInfoModel info) {
        if (null == info) {
            info = new ResIntegralInfoModel();
        }
        mTvUsername.setText(FormatUtils.getTxtReplaceNull(info.username));
        mTvIntegralUseable.setText(String.format("当前可用积分：%s", FormatUtils.getTxtReplaceNull(info.balance)));
        AppGlideModule.displayAvatar(info.userPicture, mIvAvator);
    }

    /**
     * The float is turned into text by concatenation before formatting, e.g. 12.5f becomes "12.5".
     */
    private void setAmountView() {
        mTotalAmount = calcTotalAmount();
        mTvTotal.setText(String.format("合计积分：%s", FormatUtils.formatAmount(mTotalAmount + "")));
    }

    /**
     * Example: rows with counts "2", "0" and "abc" put only the first row into mListDataSel, while
     * getAmount is added to the sum for all three rows.
     */
    private float calcTotalAmount() {
        float totalAmount = 0;
        // Cleared first so that repeated recounts do not add the same rows twice.
        mListDataSel.clear();
        for (int i = 0; i < mListData.size(); i++) {
            ResIntegralExchangeModel item = mListData.get(i);
            if (parseInt(item.num) != 0) {
                mListDataSel.add(new ReqIntegralExchangeModel(item));
            }
            totalAmount += item.getAmount();
        }
        return totalAmount;
    }

    /**
     * Any parse failure, including null or non-numeric text, yields 0, so such rows count as not
     * selected.
     */
    private int parseInt(String num) {
        int numRet = 0;
        try {
            numRet = Integer.parseInt(num);
        } catch (Exception e) {
        }
        return numRet;
    }


    /**
     * Delivered on the main thread so start may touch views. It reruns the presenter the way
     * pull-to-refresh does, but without showing the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshIntegral(IntegralExchangeSuccessEvent event) {
        getAppPresenter().start();
    }
}
