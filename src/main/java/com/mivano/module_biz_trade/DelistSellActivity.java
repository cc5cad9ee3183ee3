/*
 * Shows a pageable list of listings for one product, lets the user pick a listing and a quantity,
 * and submits a delist sell trade. The activity is the view for two presenters. The lazily created
 * trade presenter loads and pages the list and runs the trade. A second presenter fetches the
 * sellable quantity into mCountValid. A row tap goes through selProduct into mSelItemMode and the
 * shared request model mReqModel, and the text watcher copies the typed count into that same
 * model, with checkCount clamping it to the listing's minimum and the sellable limit.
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
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog2;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by this route path; initDataInner reads the caller's product from the
 * "ResProductByNoModel" parcelable extra.
 */
@Route(path = "/trade/delist_sell")
public class DelistSellActivity extends BaibeiBaseActivity implements DelistTradeContract.View, DelistBuyContract.View, LoadMoreAdapter.OnLoadListener {

    @BindView(R.id.tv_code_product)
    TextView mTvCodeProduct;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_count_buyable)
    TextView mTvCountBuyable;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count_delist)
    TextView mTvCountDelit;
    @BindView(R.id.tv_count_trade_min)
    TextView mTvCountTradeMin;
    @BindView(R.id.tv_customer)
    TextView mTvCustomer;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;
    /**
     * Wraps mAdapter and is the adapter the RecyclerView actually holds, adding the load-more
     * footer and the onLoadMore callback.
     */
    private LoadMoreAdapter mLoadMoreAdapter;
    DelistTradeProductAdapter mAdapter;

    List<ResProductDelistModel> mListData = new ArrayList();

    /**
     * Listing currently chosen; it is assigned only in selProduct, which substitutes an empty
     * model for null, so after initDataInner it is never null.
     */
    private ResProductDelistModel mSelItemMode;

    /**
     * Trade presenter, created on demand by getAppPresenter; mPresenterCount only supplies the
     * sellable quantity.
     */
    DelistTradeContract.Presenter mPresenter;
    DelistBuyContract.Presenter mPresenterCount;

    /**
     * Request handed to the trade presenter: direction is fixed to "sell", entrustNo comes from
     * the selected listing and count mirrors the input box.
     */
    ReqDelistTradeModel mReqModel;

    /**
     * Product passed in by the caller; it fills the code and name rows and answers
     * getReqProductTradeNo.
     */
    private ResProductByNoModel mLastProductByNoModel;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created lazily here; onClickTvSell, onLoadMore and the protocol dialog use mPresenter
        // directly, so they rely on this having run first.
        if (mPresenter == null) {
            mPresenter = new DelistTradePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_delist_sell;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //数量输入框
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copied before any check, so the request always holds the latest text; when
                // checkCount rewrites the field this watcher fires again and stores the corrected
                // value.
                mReqModel.count = s.toString();
                // A false flag marks a change made by the code itself, such as a correction from
                // checkCount or the first fill from selProduct(null) while the flag still has its
                // initial false. That change is skipped once and the flag re-armed, so checkCount
                // never re-checks its own rewrite.
                if (isCheckCount) {
                    checkCount(s.toString());
                } else {
                    isCheckCount = true;
                }
            }
        });

        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //显示下拉刷新
                mSwipeRefreshLayout.setRefreshing(true);
                // A pull restarts the trade presenter's load; hideRefreshLayout stops the spinner
                // when data, empty or no-more callbacks arrive.
                getAppPresenter().start();
            }
        });

        // Shows a sellable quantity of 0 until the count presenter started in initDataInner
        // reports the real value.
        onGetDelistCountValidSuccess(0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new DelistTradeProductAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        // A row tap makes that listing current, refilling the detail rows and resetting the count
        // box.
        mAdapter.setOnItemClickListener(new DelistTradeProductAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(ResProductDelistModel item) {
                selProduct(item);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // Must be present, since the lines below read its fields.
        mLastProductByNoModel = getIntent().getParcelableExtra("ResProductByNoModel");
        mReqModel = new ReqDelistTradeModel();
        mReqModel.direction = "sell";
        //收购编号
        mTvCodeProduct.setText(mLastProductByNoModel.productTradeNo);
        //收购名称
        mTvName.setText(mLastProductByNoModel.productTradeName);

        // Starts with an empty listing so the detail rows show blanks and the request gets the
        // empty model's entrustNo.
        selProduct(null);
        mPresenterCount = new DelistBuyPresenterImpl(this);
        // Fetches the sellable quantity; the answer arrives in onGetDelistCountValidSuccess or
        // onGetDelistCountValidFailed.
        mPresenterCount.start();
    }

    // region 数量输入
    @OnClick(R.id.iv_sub_count)
    public void onClickSubCount() {
        addOrSubCount(-1);
    }

    @OnClick(R.id.iv_plus_count)
    public void onClickPlusCount() {
        addOrSubCount(1);
    }
    // endregion

    //确认摘牌
    @OnClick(R.id.tv_sell)
    public void onClickTvSell() {
        // Only a pre-check; the trade itself is sent after the user confirms the protocol dialog
        // in showTradeProtocolDialog.
        mPresenter.preDelistTradeProduct();
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String error) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResProductDelistModel> data) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // New rows replace the empty view, and load-more is re-enabled until onNoMoreData hides
        // it.
        mAdapter.setDatas(data);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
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
    public void showTradeProtocolDialog() {
        TradeProtocolUtils.showTradeProtocol(this, new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View view) {
                // Confirming the protocol is what actually submits mReqModel.
                mPresenter.delistTradeProduct();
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
    public void onTradeProductFailed(String errorStr) {
        Toast.makeText(this, errorStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTradeProductSuccess() {
        CommonDailog1.Common1DialogModel dialogModel = new CommonDailog1.Common1DialogModel();
        dialogModel.txtTitle = "摘牌成功";
        dialogModel.txtBottomLeft = "返回";
        dialogModel.txtBottomRight = "查看当前持有";
        DialogShowUtils.showDialogTwoBtn(this, dialogModel, new IDialogBtnClickListener() {
            @Override
            public void onClickListener(View view) {
                // Posted before routing so a hold list that is already open reloads too.
                EventBus.getDefault().post(new RefreshHoldListEvent());
                AppRouter.routeToTradeHoldList(DelistSellActivity.this);
            }
        });
    }

    @Override
    public String getReqDelistCountValidType() {
        return "sell";
    }

    @Override
    public void onGetDelistCountValidFailed(String errorStr) {
        Toast.makeText(this, errorStr, Toast.LENGTH_SHORT).show();
        // mCountValid keeps its previous value, so checkCount still caps against it.
        mTvCountBuyable.setText("可卖数量：" + "--");
    }

    /**
     * Upper bound for checkCount, together with the listing's entrustCount.
     */
    private int mCountValid = 0;

    @Override
    public void onGetDelistCountValidSuccess(int data) {
        this.mCountValid = data;
        mTvCountBuyable.setText(String.format("可卖数量：%d", data));
    }

    @Override
    public void showBuyCountOutRemindDialog(String message) {

    }

    private void addOrSubCount(int addValue) {
        if (mSelItemMode == null) {
            Toast.makeText(this, "请选择挂牌商品", Toast.LENGTH_SHORT).show();
            return;
        }
        String countStr = mEtCount.getText().toString();
        // An empty box counts as 0, so a plus tap yields 1.
        int defaultCountValue = FormatUtils.formatStr2Int(TextUtils.isEmpty(countStr) ? "0" : countStr);

        int destCount = defaultCountValue + addValue;
        // Keeps the stepped value at least 1, e.g. "1" minus 1 gives 0, which becomes 1;
        // checkCount then raises it to minTrade.
        destCount = destCount <= 0 ? 1 : destCount;
        // Arms the watcher so the text set below is clamped by checkCount.
        isCheckCount = true;
        mEtCount.setText("" + destCount);
        mEtCount.setSelection(("" + destCount).length());
    }

    private boolean isCheckCount = false;

    private void checkCount(String countStr) {
        if (TextUtils.isEmpty(countStr)) {
            return;
        }

        if (mSelItemMode == null) {
            Toast.makeText(this, "请选择挂牌商品", Toast.LENGTH_SHORT).show();
            return;
        }

        int multiple = mSelItemMode.minTrade;

        int countValue = 0;
        // Cap is the smaller of the sellable and listed amounts, e.g. mCountValid 50 and
        // entrustCount 30 give 30.
        countValue = Math.min(mCountValid, mSelItemMode.entrustCount);

        boolean isCorrect = false;
        // Unparseable text falls back to the minimum, and the field is rewritten with it.
        int resultCount = multiple;
        try {
            resultCount = Integer.parseInt(countStr);
        } catch (Exception e) {
            isCorrect = true;
        }

        //不小于最小成交量
        if (resultCount < multiple) {
            isCorrect = true;
            resultCount = multiple;
        }

        //判断可卖数量
        if (resultCount > countValue) {
            resultCount = countValue;
            isCorrect = true;
        }

        if (isCorrect) {
            // Disarms the watcher so the rewrite below is not checked again.
            isCheckCount = false;
            mEtCount.setText("" + resultCount);
            mEtCount.setSelection(("" + resultCount).length());
        }
    }

    // region 数据设置
    private void selProduct(ResProductDelistModel item) {
        this.mSelItemMode = item == null ? new ResProductDelistModel() : item;

        // The request always targets the selected listing, or the empty model's entrustNo when
        // none is chosen.
        mReqModel.entrustNo = mSelItemMode.entrustNo;

        setViewByProductDetial(mSelItemMode);
    }

    private void setViewByProductDetial(ResProductDelistModel detailModel) {
        detailModel = detailModel == null ? new ResProductDelistModel() : detailModel;

        //挂牌单号
        mTvNo.setText(FormatUtils.getTxtReplaceNull(detailModel.entrustId));
        //成交价格
        mTvPrice.setText(FormatUtils.getTxtReplaceNull(detailModel.price));
        //成交数量
        mTvCountDelit.setText(FormatUtils.getTxtReplaceNull(detailModel.entrustCount == 0 ? "" : "" + detailModel.entrustCount));
        //最小成交倍数
        mTvCountTradeMin.setText(FormatUtils.getTxtReplaceNull(detailModel.minTrade == 0 ? "" : "" + detailModel.minTrade));
        //客户名称
        mTvCustomer.setText(FormatUtils.getTxtReplaceNull(detailModel.customerName));
        //数量输入框 设置为最小交易量
        mEtCount.setText(detailModel.minTrade == 0 ? "" : "" + detailModel.minTrade);
    }
    // endregion


    @Override
    public String getReqDelistListType() {
        // The list query asks for type "buy", while the count query and the request direction use
        // "sell".
        return "buy";
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void showSellInvalid(String message) {
        showFailedDialog("摘牌失败！", message);
    }

    @Override
    public void showSellInvalidOutCount(String message) {
        showFailedDialog("卖出失败！", message);
    }

    /**
     * Single-button dialog shared by both invalid-trade callbacks, which differ only in title.
     */
    private void showFailedDialog(String title, String message) {
        CommonDailog2.Common2DailogModel model = new CommonDailog2.Common2DailogModel();
        model.txtTitle = title;
        model.t = message;
        model.txtBottomRight = "确认";
        DialogShowUtils.showDialogOneBtn(this, model);
    }
}
