/*
 * Shows the listings of one product that a user can buy from, lets them pick a listing and a
 * count, and submits the buy. A product code comes from setTradeData or, when none is set, from
 * the first entry of the in-line list; selProduct then asks three presenters for the product
 * header, the listings and the buyable count. Picking a listing copies its entrustNo into
 * mReqModel and fills the count field with its minimum, and a TextWatcher keeps mReqModel.count in
 * step with the field. The presenters read the request and the codes back through the getReq*
 * methods, and the flags isCheckCount and isCheckMin decide when a count in the field is
 * corrected.
 */
package com.mivano.module_biz_trade.fragment;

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
import com.mivano.module_baibeibase.presenter.trade.TradeInLineListContract;
import com.mivano.module_baibeibase.presenter.trade.TradeInLineListPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.ui.adapter.DelistTradeProductAdapter;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_trade.R;
import com.mivano.module_biz_trade.R2;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for all three presenters, so callbacks from any of them act on the same fields
 * and the same mReqModel.
 */
public class TradeDelistBuyFragment extends BaibeiBaseFragment
        implements TradeInLineListContract.View, DelistTradeContract.View, DelistBuyContract.View,
        LoadMoreAdapter.OnLoadListener, ITradeDataTransactionListener {

    DelistTradeProductAdapter mAdapter;
    List<ResProductDelistModel> mListData = new ArrayList<>();
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * The listing the user picked. It is null until one is chosen, or after selProduct clears it,
     * and while it is null the count buttons and checkCount show a toast instead of acting.
     */
    private ResProductDelistModel mSelItemMode;
    /**
     * Product trade number on screen, returned to presenters by getReqProductTradeNo. It is stored
     * even when the view isn't ready, so initSubData can load a code that was passed in earlier.
     */
    private String mSearchCode;

    public static TradeDelistBuyFragment newInstance() {
        return new TradeDelistBuyFragment();
    }

    TradeInLineListContract.Presenter mPresenterInLineList;
    DelistTradeContract.Presenter mPresenter;
    DelistBuyContract.Presenter mPresenterBuyCount;
    /**
     * Buy request shared with mPresenter through getReqDelistTradeModel. direction and oneHundred
     * are set in initSubData, entrustNo when a listing is picked, and count by the text watcher.
     */
    ReqDelistTradeModel mReqModel;

    @BindView(R2.id.tv_code_product) TextView mTvCodeProduct;
    @BindView(R2.id.tv_name) TextView mTvName;
    @BindView(R2.id.et_count) EditText mEtCount;
    @BindView(R2.id.tv_count_buyable) TextView mTvCountBuyable;

    @BindView(R2.id.tv_no) TextView mTvNo;
    @BindView(R2.id.tv_price) TextView mTvPrice;
    @BindView(R2.id.tv_count_delist) TextView mTvCountDelit;
    @BindView(R2.id.tv_count_trade_min) TextView mTvCountTradeMin;
    @BindView(R2.id.tv_customer) TextView mTvCustomer;
    @BindView(R2.id.tv_count_trade_min_title) TextView mTvCountTradeMinTitle;

    @BindView(R2.id.srl) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv) RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all) FrameLayout mFlEmpty;

    /**
     * Null until initSubData creates mPresenter. The pull-to-refresh handler restarts only this
     * presenter, not the product or buyable-count presenters.
     */
    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_trade_delist_buy;
    }

    @Override
    protected void initView() {
        mTvCountTradeMinTitle.setText("最小买入量：");
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Text set before initSubData builds mReqModel is ignored, flag included.
                if (mReqModel == null) {
                    return;
                }
                mReqModel.count = s.toString();
                // A false flag means this change came from checkCount's own rewrite, or is the
                // first change after setup. It is not checked and the flag is rearmed, so
                // checkCount cannot re-enter itself through its own setText.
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
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        // Shows a buyable count of 0 until the count presenter reports one.
        onGetDelistCountValidSuccess(0);
        initRecyclerView();

    }

    private void initRecyclerView() {

        mAdapter = new DelistTradeProductAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mAdapter.setOnItemClickListener(new DelistTradeProductAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(ResProductDelistModel item) {
                onClickDelistListItem(item);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initSubData() {
        // direction "buy" and oneHundred "0" are the defaults. showBuyCountOutRemindDialog raises
        // oneHundred for one call only.
        mReqModel = new ReqDelistTradeModel();
        mReqModel.direction = "buy";
        mReqModel.oneHundred = "0";
        // Clears the detail fields. Its setText on the count field now reaches the watcher with
        // mReqModel set.
        setViewByProductDetial(null);
        mPresenter = new DelistTradePresenterImpl(this);
        mPresenterBuyCount = new DelistBuyPresenterImpl(this);
        mPresenterInLineList = new TradeInLineListPresenterImpl(this);
        // With no code from setTradeData, onGetTradeInLineListSuccess picks the first code of the
        // in-line list.
        if (TextUtils.isEmpty(mSearchCode)) {
            mPresenterInLineList.getTradeInLineList();
        } else {
            selProduct(mSearchCode);
        }
    }

    @OnClick(R2.id.iv_sub_count)
    public void onClickSubCount() {
        addOrSubCount(-1);
    }

    @OnClick(R2.id.iv_plus_count)
    public void onClickPlusCount() {
        addOrSubCount(1);
    }

    @OnClick(R2.id.tv_buy_delist)
    public void onClickTvBuyDelist() {
        // A typed count below the minimum is raised now, before the request is read.
        isCheckMin = true;
        checkCount(mEtCount.getText().toString());
        isCheckMin = false;
        // Any raised count is already in mReqModel.count, because setText runs afterTextChanged
        // synchronously. An empty field is not raised, so the request count stays empty.
        mPresenter.preDelistTradeProduct();
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String txtEmpty) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(final List<ResProductDelistModel> listData) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The first listing is picked only when nothing is selected, as right after selProduct, so
        // a refresh or a later page keeps the user's pick. It is picked before setDatas, so the
        // detail panel and count field come from that item.
        if (mSelItemMode == null) {
            onClickDelistListItem(listData.get(0));
        }
        mAdapter.setDatas(listData);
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
        mPresenter.loadMore();
    }

    @Override
    public boolean onHandleBack(String popScreen) {
        return false;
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

    @Override
    public void showTradeProtocolDialog() {
        // Confirming the protocol dialog goes on with the submission through
        // preDelistTradeProduct2, using the same mReqModel.
        TradeProtocolUtils.showTradeProtocol(getActivity(), new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View view) {
                mPresenter.preDelistTradeProduct2();
            }
        });
    }

    @Override
    public void showBuyCountOutRemindDialog(String msg) {
        // msg is put into the tip through its %s placeholder.
        DialogShowUtils.showDialogTwoBtn(getActivity(),
                CommonDailog1.Common1DialogModel.newInstance("是否确认买入？",
                        String.format("温馨提示：仅限当日前%s手仓单可获得特价仓单配售权，超出部分不予奖励。请知悉！", msg)),
                new IDialogBtnClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        // oneHundred is "1" only during this delistTradeProduct call and goes back
                        // to "0" afterwards, so any other submission from this screen carries "0".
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

    /**
     * When false, the next watcher callback skips checkCount once and sets this back to true. It
     * starts false, so the first text change made during setup is not checked.
     */
    private boolean isCheckCount = false;
    /**
     * Set by the buttons and the buy tap. While the user types, a count below the minimum is left
     * alone, so a multi-digit count can be typed digit by digit.
     */
    private boolean isCheckMin = false;
    /**
     * Last count passed to onGetDelistCountValidSuccess. It is 0 from initView until the count
     * presenter answers.
     */
    private int mCountValid = 0;

    /**
     * An empty field counts as 0 and the result never drops below 1, e.g. "" minus 1 gives -1,
     * shown as 1. Setting isCheckCount and isCheckMin makes checkCount then raise it to minTrade,
     * e.g. 1 becomes 10 when minTrade is 10.
     */
    private void addOrSubCount(int delta) {
        if (mSelItemMode == null) {
            Toast.makeText(getActivity(), "请选择挂牌商品", Toast.LENGTH_SHORT).show();
            return;
        }
        String strCount = mEtCount.getText().toString();
        if (TextUtils.isEmpty(strCount)) {
            strCount = "0";
        }
        int count = FormatUtils.formatStr2Int(strCount);
        count += delta;
        if (count <= 0) {
            count = 1;
        }
        // isCheckMin is set only around this setText. Its watcher call runs checkCount
        // synchronously, so typing afterwards still leaves low counts alone.
        isCheckCount = true;
        isCheckMin = true;
        mEtCount.setText("" + count);
        isCheckMin = false;
        mEtCount.setSelection(("" + count).length());
    }

    /**
     * Raises a count below the selected listing's minTrade to that minimum when isCheckMin is set,
     * and rewrites the field, e.g. "5" with minTrade 10 becomes "10". An empty field is left alone
     * so the user can clear it and type.
     */
    private void checkCount(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (mSelItemMode == null) {
            Toast.makeText(getActivity(), "请选择挂牌商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // With minTrade 0, as on an empty model, only a negative count such as "-3" gets raised,
        // and it becomes 0.
        int min = mSelItemMode.minTrade;
        int max = Integer.MAX_VALUE;
        int inputValue = min;
        boolean isOut = false;
        try {
            // A count too large for an int, e.g. "3000000000", also throws here and is replaced by
            // min.
            inputValue = Integer.parseInt(value);
        } catch (Exception e) {
            // unparsable input falls back to the minimum trade count
            isOut = true;
        }
        if (inputValue < min && isCheckMin) {
            inputValue = min;
            isOut = true;
        }
        if (inputValue > max) {
            inputValue = max;
            isOut = true;
        }
        // Clearing isCheckCount first makes the watcher skip checkCount for this setText, so the
        // rewrite does not recurse. The watcher still copies the corrected text into
        // mReqModel.count.
        if (isOut) {
            isCheckCount = false;
            mEtCount.setText("" + inputValue);
            mEtCount.setSelection(("" + inputValue).length());
        }
    }

    /**
     * A null model is swapped for an empty one, so every field shows FormatUtils' null text, and
     * zero counts become empty strings first. Writing minTrade into the count field fills in the
     * smallest allowed buy, e.g. "10", and runs the watcher.
     */
    private void setViewByProductDetial(ResProductDelistModel model) {
        if (model == null) {
            model = new ResProductDelistModel();
        }
        mTvNo.setText(FormatUtils.getTxtReplaceNull(model.entrustId));
        mTvPrice.setText(FormatUtils.getTxtReplaceNull(model.price));
        mTvCountDelit.setText(FormatUtils.getTxtReplaceNull(model.entrustCount == 0 ? "" : "" + model.entrustCount));
        mTvCountTradeMin.setText(FormatUtils.getTxtReplaceNull(model.minTrade == 0 ? "" : "" + model.minTrade));
        mTvCustomer.setText(FormatUtils.getTxtReplaceNull(model.customerName));
        mEtCount.setText(model.minTrade == 0 ? "" : "" + model.minTrade);
    }

    @Override
    public void onGetTradeInLineListFiled(String errMsg) {
        Toast.makeText(mActivity, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null or empty list leaves the screen with no product selected.
     */
    @Override
    public void onGetTradeInLineListSuccess(List<String> list) {
        if (list != null && list.size() > 0) {
            selProduct(list.get(0));
        }
    }

    @Override
    public void onGetProductByNoFiled(String errMsg) {
        Toast.makeText(mActivity, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProductByNoSuccess(ResProductByNoModel model) {
        mTvCodeProduct.setText(model.productTradeNo);
        mTvName.setText(model.productTradeName);
    }

    @Override
    public String getReqProductTradeNo() {
        return mSearchCode;
    }

    /**
     * Upper case here, while the count query and mReqModel.direction use lower-case "buy".
     */
    @Override
    public String getReqTypeForGetProductByTradeNo() {
        return "BUY";
    }

    @Override
    public void onTradeProductFailed(String errMsg) {
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTradeProductSuccess() {
        // Both buttons reload the current product, so the listings and buyable count show the
        // result of the trade. The second button also posts RefreshHoldListEvent to EventBus
        // subscribers, opens the hold list and finishes this activity.
        CommonDailog1.Common1DialogModel model = new CommonDailog1.Common1DialogModel<>();
        model.txtTitle = "买入成功";
        model.txtBottomLeft = "返回";
        model.txtBottomRight = "查看当前持有";
        DialogShowUtils.showDialogTwoBtn(getActivity(),
                model, new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View view) {
                        selProduct(mSearchCode);
                    }
                }, new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View view) {
                        selProduct(mSearchCode);
                        EventBus.getDefault().post(new RefreshHoldListEvent());
                        AppRouter.routeToTradeHoldList(getActivity());
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onGetDelistCountValidFailed(String errMsg) {
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
        // Only the label shows dashes; mCountValid keeps the last count it had.
        mTvCountBuyable.setText("可买数量：--");
    }

    @Override
    public void onGetDelistCountValidSuccess(int count) {
        mCountValid = count;
        mTvCountBuyable.setText(String.format("可买数量：%d", count));
        // Setting the same text again fires the watcher. It copies the field into mReqModel.count
        // and, if isCheckCount is set, checks the field again without raising it to the minimum.
        String strCount = mEtCount.getText().toString();
        mEtCount.setText(strCount);
        mEtCount.setSelection(strCount.length());
    }

    /**
     * Takes a code chosen elsewhere. Before the view is ready the code is only stored, and
     * initSubData loads it.
     */
    @Override
    public void setTradeData(String searchCode) {
        selProduct(searchCode);
    }

    /**
     * Listings are requested with "sell", while the count query and mReqModel.direction use "buy".
     */
    @Override
    public String getReqDelistListType() {
        return "sell";
    }

    @Override
    public String getReqDelistCountValidType() {
        return "buy";
    }

    private void selProduct(String searchCode) {
        mSearchCode = searchCode;
        // isViewInit comes from the base fragment. Returning here still keeps the code in
        // mSearchCode for later.
        if (!isAdded() || getActivity() == null || !isViewInit) {
            return;
        }
        if (TextUtils.isEmpty(mSearchCode)) {
            return;
        }
        // Reloads the product header, the listings and the buyable count together for the stored
        // code. The selection is cleared, so onLoadData selects a listing of the new load.
        mSelItemMode = null;
        mPresenterInLineList.getProductByNo();
        mPresenter.start();
        mPresenterBuyCount.start();
    }

    /**
     * Used both for a tap on a listing and for the automatic first pick in onLoadData.
     */
    private void onClickDelistListItem(ResProductDelistModel model) {
        mSelItemMode = model;
        // entrustNo marks the chosen listing in the buy request. The count field is then reset to
        // that listing's minTrade.
        mReqModel.entrustNo = model.entrustNo;
        setViewByProductDetial(model);
    }
}
