/*
 * Lets the user buy from an existing sell listing of the product passed in the intent. The
 * DelistTrade presenter fills a refreshable, paged list of sell listings, and a second presenter
 * is started for the count the account may buy. Tapping a listing selects it, writes its entrustNo
 * into the shared request model and fills the detail views, with a default count equal to its
 * minimum trade. The count field, the plus and minus buttons and the buy tap all pass through
 * checkCount, which clamps the count between the listing's minimum and the smaller of the buyable
 * and listed counts. The buy tap hands the shared ReqDelistTradeModel to the presenter, and the
 * View methods below show the protocol dialog, the confirmation dialog and the result.
 */
package com.mivano.module_biz_trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.biz.TradeProtocolUtils;
import com.mivano.module_baibeibase.event.RefreshHoldListEvent;
import com.mivano.module_baibeibase.model.ReqDelistTradeModel;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.model.ResProductDelistModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.DelistBuyContract;
import com.mivano.module_baibeibase.presenter.trade.DelistBuyPresenterImpl;
import com.mivano.module_baibeibase.presenter.trade.DelistTradeContract;
import com.mivano.module_baibeibase.presenter.trade.DelistTradePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.adapter.DelistTradeProductAdapter;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 卖出挂牌买入
 */
@Route(path = "/trade/delist_buy")
public class DelistBuyActivity extends BaibeiBaseActivity implements DelistTradeContract.View, DelistBuyContract.View, LoadMoreAdapter.OnLoadListener {
    @BindView(R2.id.tv_code_product)
    TextView mTvCodeProduct;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_count_buyable)
    TextView mTvCountBuyable;
    @BindView(R2.id.tv_no)
    TextView mTvNo;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_count_delist)
    TextView mTvCountDelit;
    @BindView(R2.id.tv_count_trade_min)
    TextView mTvCountTradeMin;
    @BindView(R2.id.tv_customer)
    TextView mTvCustomer;
    @BindView(R2.id.et_count)
    EditText mEtCount;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;

    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    DelistTradeProductAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;

    List<ResProductDelistModel> mListData = new ArrayList<>();
    /**
     * Created lazily by getAppPresenter; it serves the list, paging and the trade requests.
     */
    DelistTradeContract.Presenter mPresenter;
    /**
     * Created and started in initDataInner, separate from the list presenter.
     */
    DelistBuyContract.Presenter mPresenterBuyCount;
    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        // Lazy creation means the first caller, whether the base class or the refresh listener,
        // builds the presenter, and later calls reuse the same instance.
        if (mPresenter == null) {
            mPresenter = new DelistTradePresenterImpl(this);
        }
        return mPresenter;
    }

    /**
     * Read from the intent extra in initDataInner; it supplies the code and name shown and the
     * product number returned by getReqProductTradeNo.
     */
    private ResProductByNoModel mLastProductByNoModel;
    /**
     * One request object for the whole screen, handed out by getReqDelistTradeModel. It is filled
     * piecemeal: direction at start, entrustNo on selection, count on every edit, oneHundred
     * around a confirmed call.
     */
    ReqDelistTradeModel mReqModel;

    @Override
    protected int getContextView() {
        return R.layout.activity_delist_buy;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The watcher dereferences mReqModel, so it depends on initDataInner having created the
        // model before the field's text first changes.
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The request count follows the raw text, including empty text and text that
                // checkCount is about to rewrite.
                mReqModel.count = s.toString();
                // When isCheckCount is false, one change passes unchecked and re-arms the check.
                // checkCount clears the flag before rewriting the field, so its own rewrite is not
                // checked a second time.
                if (isCheckCount) {
                    checkCount(s.toString());
                } else {
                    isCheckCount = true;
                }
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter's start reloads the list, and hideRefreshLayout stops the spinner
                // when the load reports data, empty or no more.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        // Sets mCountValid to 0 until the buyable count arrives. Until then the upper bound is 0:
        // with minTrade 5, a typed 8 is clamped to 0.
        onGetDelistCountValidSuccess(0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new DelistTradeProductAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mAdapter.setOnItemClickListener(new DelistTradeProductAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(ResProductDelistModel item) {
                // The selection is what addOrSubCount and checkCount check first; without one they
                // only show a toast.
                mSelItemMode = item;
                mReqModel.entrustNo = item.entrustNo;
                setViewByProductDetial(item);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // A missing extra leaves this null, and the lines below that read it would then throw.
        mLastProductByNoModel = getIntent().getParcelableExtra("ResProductByNoModel");
        mReqModel = new ReqDelistTradeModel();
        mReqModel.direction = "buy";


        mTvCodeProduct.setText(mLastProductByNoModel.productTradeNo);
        mTvName.setText(mLastProductByNoModel.productTradeName);
        // A null item blanks the detail views and empties the count field.
        setViewByProductDetial(null);
        mPresenterBuyCount = new DelistBuyPresenterImpl(this);
        mPresenterBuyCount.start();
    }


    /**
     * Buyable count for the account, one of the two inputs to the upper bound in checkCount.
     */
    private int mCountValid = 0;

    private boolean isCheckCount = false;
    /**
     * Set by the buttons and the buy tap. While the user types, a count below the minimum is left
     * alone, so a multi-digit count can be typed digit by digit.
     */
    private boolean isCheckMin = false;
    @OnClick(R2.id.iv_sub_count)
    public void onClickSubCount() {
        addOrSubCount(-1);
    }

    @OnClick(R2.id.iv_plus_count)
    public void onClickPlusCount() {
        addOrSubCount(+1);
    }


    private ResProductDelistModel mSelItemMode;

    @OnClick(R2.id.tv_sell)
    public void onClickTvSell() {
        // The click handlers use mPresenter directly, so they rely on getAppPresenter having
        // created it first.
        // A typed count below the minimum is raised now, before the request is read.
        isCheckMin = true;
        checkCount(mEtCount.getText().toString());
        isCheckMin = false;
        mPresenter.preDelistTradeProduct();
    }

    @Override
    public void onNoMoreData() {
        // The footer is hidden so no further onLoadMore requests fire.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String msg) {
        // The list and the empty frame are toggled as a pair, and onLoadData reverses both.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResProductDelistModel> datas) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The adapter is given the list the presenter delivered, and the load-more footer is shown
        // again for the next page.
        mAdapter.setDatas(datas);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Paging is delegated, and the presenter answers with onLoadData, onEmptyData or
        // onNoMoreData.
        mPresenter.loadMore();

    }

    /**
     * Steps the count by num. Empty text counts as 0, and results below 1 become 1, so minus from
     * 1 stays at 1.
     */
    private void addOrSubCount(int num) {
        if (mSelItemMode == null) {
            Toast.makeText(this, "请选择挂牌商品", Toast.LENGTH_SHORT).show();
            return;
        }
        String count = mEtCount.getText().toString();
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        int newCount = FormatUtils.formatStr2Int(count) + num;
        if (newCount <= 0) {
            newCount = 1;
        }
        // Both flags are set before setText because the watcher runs inside that call: checkCount
        // sees the new value with the minimum enforced, and isCheckMin is cleared once it returns.
        // With minTrade 5, plus on an empty field gives 1, which is raised to 5.
        isCheckCount = true;
        isCheckMin = true;
        mEtCount.setText("" + newCount);
        isCheckMin = false;
        mEtCount.setSelection(("" + newCount).length());
    }

    /**
     * Validates a count string against the selected listing and rewrites the field only when the
     * value had to change.
     */
    private void checkCount(String newCount) {
        // An empty field is left as it is, so the user can clear it before typing.
        if (TextUtils.isEmpty(newCount)) {
            return;
        }
        if (mSelItemMode == null) {
            Toast.makeText(this, "请选择挂牌商品", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isRefresh = false;
        int minTrade = mSelItemMode.minTrade;
        // Upper bound is the smaller of what the account can buy and what the listing offers. With
        // minTrade 5, mCountValid 20 and entrustCount 12, typing 30 gives 12, and a typed 3 gives 5
        // once buy is tapped.
        int max = Math.min(mCountValid, mSelItemMode.entrustCount);
        int oldCount = minTrade;
        try {
            // Text that fails to parse falls back to minTrade, and the field is rewritten with it.
            oldCount = Integer.parseInt(newCount);
        } catch (Exception e) {
            newCount = "" + minTrade;
            isRefresh = true;
        }
        // 检测小于最小交易, once the buttons or the buy tap ask for it
        if (oldCount < minTrade && isCheckMin) {
            newCount = "" + minTrade;
            oldCount = minTrade;
            isRefresh = true;
        }
        // 检测大于最大交易
        if (oldCount > max) {
            newCount = "" + max;
            oldCount = max;
            isRefresh = true;
        }
        if (isRefresh) {
            // The next watcher call is the rewrite below, which is skipped. The count still
            // reaches mReqModel through the watcher.
            isCheckCount = false;
            mEtCount.setText(newCount);
            mEtCount.setSelection(("" + newCount).length());
        }
    }

    /**
     * Fills the detail rows from a listing. Zero counts are shown as empty strings rather than 0.
     */
    private void setViewByProductDetial(ResProductDelistModel item) {
        if (item == null) {
            item = new ResProductDelistModel();
        }
        mTvNo.setText(FormatUtils.getTxtReplaceNull(item.entrustId));
        mTvPrice.setText(FormatUtils.getTxtReplaceNull(item.price));
        mTvCountDelit.setText(FormatUtils.getTxtReplaceNull((item.entrustCount == 0 ? "" : (item.entrustCount + ""))));
        mTvCountTradeMin.setText(FormatUtils.getTxtReplaceNull((item.minTrade == 0 ? "" : (item.minTrade + ""))));
        mTvCustomer.setText(FormatUtils.getTxtReplaceNull(item.customerName ));
        // 默认显示最小交易数量
        mEtCount.setText(item.minTrade == 0 ? "" : (item.minTrade + ""));
    }


    @Override
    public void showTradeProtocolDialog() {
        // Confirming the protocol continues the trade through the presenter's second pre-step.
        TradeProtocolUtils.showTradeProtocol(this, new IDialogBtnClickListener<String>() {

            @Override
            public void onClickListener(View v) {
                mPresenter.preDelistTradeProduct2();
            }
        });
    }

    @Override
    public void showBuyCountOutRemindDialog(String count) {
        DialogShowUtils.showDialogTwoBtn(DelistBuyActivity.this,
                CommonDailog1.Common1DialogModel.newInstance("是否确认买入？",
                        String.format("温馨提示：仅限当日前%s手仓单可获得特价仓单配售权，超出部分不予奖励。请知悉！",
                                count)),
                new IDialogBtnClickListener() {
            @Override
            public void onClickListener(View v) {
                // The flag is set only around this call and put back to "0" straight after it.
                // Requests made later from other paths therefore carry "0".
                mReqModel.oneHundred = "1";
                mPresenter.delistTradeProduct();
                mReqModel.oneHundred = "0";
            }
        });

    }

    @Override
    public ReqDelistTradeModel getReqDelistTradeModel() {
        return mReqModel;
    }


    @Override
    public String getReqProductTradeNo() {
        return mLastProductByNoModel.productTradeNo;
    }

    @Override
    public void onTradeProductFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTradeProductSuccess() {
        CommonDailog1.Common1DialogModel model = new CommonDailog1.Common1DialogModel<>();
        model.txtTitle = "摘牌成功";
        model.txtBottomLeft = "返回";
        model.txtBottomRight = "查看当前持有";
        // The listener posts a hold-list refresh event before routing, so the hold list is
        // refreshed when it is opened.
        DialogShowUtils.showDialogTwoBtn(DelistBuyActivity.this, model, new IDialogBtnClickListener() {
            @Override
            public void onClickListener(View v) {
                // 去当前持有
                EventBus.getDefault().post(new RefreshHoldListEvent()); // 通知持有刷新
                AppRouter.routeToTradeHoldList(DelistBuyActivity.this);
            }
        });
    }

    @Override
    public void onGetDelistCountValidFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // mCountValid keeps its previous value, 0 if no success came first, so the upper bound is
        // unchanged.
        mTvCountBuyable.setText("可买数量：--");
    }

    @Override
    public void onGetDelistCountValidSuccess(int countValid) {
        // Later calls to checkCount use this value as a bound, but the current text is not
        // rechecked here.
        mCountValid = countValid;
        mTvCountBuyable.setText(String.format("可买数量：%d", countValid));
    }

    @Override
    public String getReqDelistCountValidType() {
        // The buyable count is requested for the buy side.
        return "buy";
    }

    @Override
    public String getReqDelistListType() {
        // The list shows sell listings, which is what this screen buys from.
        return "sell";
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showSellInvalid(String msg) {

    }

    @Override
    public void showSellInvalidOutCount(String msg) {

    }
}
