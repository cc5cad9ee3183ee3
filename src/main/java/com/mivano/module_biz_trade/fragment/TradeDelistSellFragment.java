/*
 * Shows a single holding as a sell-by-delisting screen. The top part shows product code, name and
 * sellable amount, loaded through mPresenterProductInfo. The lower part shows a paged,
 * pull-to-refresh list of listed orders, loaded through mPresenter. Picking an order fills the
 * detail panel and sets entrustNo on the shared mReqModel. Tapping sell validates the count and
 * starts the pre-check; confirming the protocol dialog triggers the actual delist call. Success
 * offers either reloading both sources or jumping to the hold list after posting
 * RefreshHoldListEvent.
 */
package com.mivano.module_biz_trade.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivano.module_baibeibase.biz.TradeProtocolUtils;
import com.mivano.module_baibeibase.event.RefreshHoldListEvent;
import com.mivano.module_baibeibase.model.ReqDelistTradeModel;
import com.mivano.module_baibeibase.model.ResProductByHoldId;
import com.mivano.module_baibeibase.model.ResProductDelistModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.DelistTradeContract;
import com.mivano.module_baibeibase.presenter.trade.DelistTradePresenterImpl;
import com.mivano.module_baibeibase.presenter.trade.TradeSellContract;
import com.mivano.module_baibeibase.presenter.trade.TradeSellPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.ui.adapter.DelistTradeProductAdapter;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog2;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.EtNumberHelperV2;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_trade.R;
import com.mivano.module_biz_trade.R2;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 摘牌卖出
 */
public class TradeDelistSellFragment extends BaibeiBaseFragment implements
        DelistTradeContract.View,TradeSellContract.View,
        LoadMoreAdapter.OnLoadListener{
    /**
     * Comes from the "holdId" argument; it is returned by getReqHoldId and written into
     * mReqModel.id.
     */
    private String mHoldId;
    /**
     * Handles the delist list, paging and the trade calls, and is the only presenter returned by
     * getAppPresenter.
     */
    DelistTradeContract.Presenter mPresenter;
    /**
     * Loads the product shown for this holding; only refreshData restarts it, pull-to-refresh does
     * not.
     */
    TradeSellContract.Presenter mPresenterProductInfo;
    private String mProductNo;
    /**
     * The adapter is created over this list, but onLoadData passes each result to the adapter
     * through setDatas.
     */
    List<ResProductDelistModel> mListData = new ArrayList<>();

    @BindView(R2.id.iv_sub_count)
    ImageView mIvCountSub;
    @BindView(R2.id.iv_plus_count)
    ImageView mIvCountPlus;
    /**
     * Links the count field with the plus and minus icons once initView calls withView.
     */
    EtNumberHelperV2 mEtHelper = new EtNumberHelperV2();
    @BindView(R2.id.tv_code_product)
    TextView mTvCodeProduct;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.et_count)
    EditText mEtCount;
    @BindView(R2.id.tv_count_sellable)
    TextView mTvCountSellable;

    DelistTradeProductAdapter mAdapter;


    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * The currently picked order, or null until one is picked; onLoadData picks the first row only
     * while this is null.
     */
    private ResProductDelistModel mSelItemMode;
    @BindView(R2.id.tv_no)
    TextView mTvNo;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_count_delist)
    TextView mTvCountDelit;
    @BindView(R2.id.tv_count_trade_min)
    TextView mTvCountTradeMin;
    @BindView(R2.id.tv_count_trade_min_title)
    TextView mTvCountTradeMinTitle;
    @BindView(R2.id.tv_customer)
    TextView mTvCustomer;
    /**
     * Reused for every sell attempt: id and direction are set once, entrustNo changes with each
     * pick, and count is read fresh each time the presenter asks for the request.
     */
    ReqDelistTradeModel mReqModel;

    /**
     * The arguments are read back in initSubData, so the fragment should be created through this
     * factory.
     */
    public static TradeDelistSellFragment newInstance(String productNo, String holdId) {
        TradeDelistSellFragment fragment = new TradeDelistSellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productNo", productNo);
        bundle.putString("holdId", holdId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_trade_delist_sell;
    }

    @Override
    protected void initView() {
        // Replaces the layout's label for the minimum amount with a sell-specific title.
        mTvCountTradeMinTitle.setText("最小卖出量：");
        mEtHelper.withView(mEtCount,mIvCountPlus,mIvCountSub);
        // Bounds for the count field are passed to the helper as given.
        mEtHelper.setLimit(Long.MIN_VALUE, 1, 1);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // 设置下拉刷新的监听器
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the order list; the spinner is cleared again in
                // hideRefreshLayout by every list callback.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        initRecyclerView();

    }
    private void initRecyclerView() {
        mAdapter = new DelistTradeProductAdapter(mListData);
        // The load-more wrapper is what the RecyclerView receives, so its footer can sit below the
        // order rows.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mAdapter.setOnItemClickListener(new DelistTradeProductAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(ResProductDelistModel model) {
                // A row tap goes through the same path as the automatic first pick, so mReqModel
                // and the panel stay in step.
                onClickDelistListItem(model);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        // When the footer asks for more rows, onLoadMore forwards the request to
        // mPresenter.loadMore.
        mLoadMoreAdapter.setOnLoadListener(this);
    }
    @Override
    protected void initSubData() {
        // Both presenters take this fragment as their view and call back into the contract methods
        // below.
        mPresenter = new DelistTradePresenterImpl(this);
        mPresenterProductInfo = new TradeSellPresenterImpl(this);
        Bundle arguments = getArguments();
        mHoldId = arguments.getString("holdId");
        mProductNo = arguments.getString("productNo");
        // onClickDelistListItem writes into mReqModel, so this code relies on the model created
        // just below existing before any list result arrives.
        refreshData();


        mReqModel = new ReqDelistTradeModel();
        mReqModel.id = mHoldId;
        mReqModel.direction = "sell";
        // Resets the order panel to blank fields until an order is picked.
        setViewByProductDetial(null);
    }

    @OnClick(R2.id.tv_sell)
    public void onClickTvSell(){
        // The count field is checked by the helper before the presenter's pre-check reads it
        // through getReqDelistTradeModel.
        mEtHelper.check();
        mPresenter.preDelistTradeProduct();
    }
    @Override
    public void onNoMoreData() {
        // Stops the spinner and removes the footer so no further page is requested.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();

    }

    @Override
    public void onEmptyData(String message) {
        // An empty result swaps the list for the empty-state frame; the message is not shown.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }


    @Override
    public void onLoadData(List<ResProductDelistModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Auto-selects the first row of the first result, so the panel and entrustNo are filled
        // without a tap.
        if(mSelItemMode==null)
            onClickDelistListItem(list.get(0));
        mAdapter.setDatas(list);
        hideRefreshLayout();
        // Shows the footer again so the next page can be requested.
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    @Override
    public void onLoginExpired() {

    }
    /**
     * 设置订单信息
     * @param model
     */
    private void setViewByProductDetial(ResProductDelistModel model){
        // A null model is replaced by an empty one, which blanks every field.
        if(model==null)
            model = new ResProductDelistModel();
        mTvNo.setText(FormatUtils.getTxtReplaceNull(model.entrustId));
        mTvPrice.setText(FormatUtils.getTxtReplaceNull(model.price));
        // A zero count is shown as empty text instead of "0": entrustCount 0 gives "", while 500
        // gives "500".
        mTvCountDelit.setText(FormatUtils.getTxtReplaceNull(model.entrustCount==0?"":""+model.entrustCount));
        mTvCountTradeMin.setText(FormatUtils.getTxtReplaceNull(model.minTrade==0?"":""+model.minTrade));
        mTvCustomer.setText(FormatUtils.getTxtReplaceNull(model.customerName));
        // Pre-fills the sell count with the order's minimum, for example minTrade 100 puts "100"
        // in the field.
        mEtCount.setText(model.minTrade==0?"":""+model.minTrade);
    }

    @Override
    public void showBuyCountOutRemindDialog(String message) {

    }

    @Override
    public void showTradeProtocolDialog() {
        TradeProtocolUtils.showTradeProtocol(getActivity(), new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View view) {
                // The delist request is sent only after the user confirms the protocol dialog.
                mPresenter.delistTradeProduct();
            }
        });

    }

    @Override
    public void showSellInvalid(String message) {
        // Both failure dialogs use one confirm button and differ only in title.
        CommonDailog2.Common2DailogModel model = new CommonDailog2.Common2DailogModel();
        model.txtTitle="摘牌失败！";
        model.t=message;
        model.txtBottomRight="确认";
        DialogShowUtils.showDialogOneBtn(getActivity(),model);
    }
    @Override
    public void showSellInvalidOutCount(String message) {
        CommonDailog2.Common2DailogModel model = new CommonDailog2.Common2DailogModel();
        model.txtTitle="卖出失败！";
        model.t=message;
        model.txtBottomRight="确认";
        DialogShowUtils.showDialogOneBtn(getActivity(),model);
    }




    @Override
    public ReqDelistTradeModel getReqDelistTradeModel() {
        // The count is copied from the field each time the request is fetched, so edits made after
        // picking an order are included.
        mReqModel.count=mEtCount.getText().toString();
        return mReqModel;
    }

    @Override
    public String getReqProductTradeNo() {
        return mProductNo;
    }

    @Override
    public void onTradeProductFailed(String message) {
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onTradeProductSuccess() {
        CommonDailog1.Common1DialogModel model = new CommonDailog1.Common1DialogModel();
        model.txtTitle="卖出成功";
        model.txtBottomLeft="返回";
        model.txtBottomRight="查看当前持有";
        // The first listener reloads this screen; the second refreshes and opens the hold list.
        DialogShowUtils.showDialogTwoBtn(getActivity(),model, new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View view) {
                        refreshData();
                    }
                },  new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View view) {
                        // The event is posted before routing, so a hold list that is still
                        // subscribed reloads its data.
                        EventBus.getDefault().post(new RefreshHoldListEvent());
                        AppRouter.routeToTradeHoldList(getActivity());
                        // Closes the host activity so this sell screen is not left open in the
                        // back stack.
                        getActivity().finish();
                    }
                });
    }
    private void refreshData() {
        // Restarts both the order list and the product info.
        mPresenter.start();
        mPresenterProductInfo.start();

    }

    private void onClickDelistListItem(ResProductDelistModel mSelItemMode) {
        this.mSelItemMode = mSelItemMode;
        // Binds the sell request to the chosen order.
        mReqModel.entrustNo=mSelItemMode.entrustNo;
        setViewByProductDetial(mSelItemMode);
    }
    @Override
    public void onGetProductByHoldIdFiled(String message) {
        Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProductByHoldIdSuccess(ResProductByHoldId model) {
        // The code shown comes from this screen's own product number, not from the response.
        model.productTradeNo = mProductNo;
        mTvCodeProduct.setText(FormatUtils.getTxtReplaceNull(model.productTradeNo));
        mTvName.setText(FormatUtils.getTxtReplaceNull(model.productTradeName));
        mTvCountSellable.setText(String.format("可卖数量:%s",model.productAmount+""));
        // Runs after the product loads and sets the count to "1", replacing any minimum filled in
        // by an order pick.
        mEtCount.setText("1");
    }

    @Override
    public String getReqHoldId() {
        return mHoldId;
    }

    @Override
    public String getReqDelistListType() {
        // Fixed list type sent to the list presenter; it is separate from the "sell" direction
        // stored in mReqModel.
        return "buy";
    }


}
