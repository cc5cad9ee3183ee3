/*
 * Drives a buy screen for one product code: `selProduct` stores the code, then asks three
 * presenters for the product's name, a paged list of entries and the buyable count, and their
 * callbacks fill the views. Picking a list row (or the first row of a fresh load) stores it in
 * `mSelItemMode`, copies its `entrustNo` into the shared `mReqModel` and presets the count box to
 * its minimum. Every edit of the count box is copied into `mReqModel.count`, and user edits are
 * clamped to the selected entry's minimum. `initSubData` must create `mReqModel` and the
 * presenters before `selProduct` does any work; until the view is ready, `selProduct` only records
 * the code. The buy button hands `mReqModel` to `mPresenter`, possibly through a protocol or
 * reminder dialog.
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
import com.mivano.module_baibeibase.presenter.trade.CurrentTransferBuyTradePresenterImpl;
import com.mivano.module_baibeibase.presenter.trade.DelistBuyContract;
import com.mivano.module_baibeibase.presenter.trade.DelistBuyPresenterImpl;
import com.mivano.module_baibeibase.presenter.trade.DelistTradeContract;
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
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three presenter contracts, the load-more footer and the trade-data
 * listener, so all of their callbacks land on the main fields of this one class.
 */
public class TradeCurrentTransferBuyFragment extends BaibeiBaseFragment
        implements TradeInLineListContract.View, DelistTradeContract.View, DelistBuyContract.View, LoadMoreAdapter.OnLoadListener, ITradeDataTransactionListener {

    public static TradeCurrentTransferBuyFragment newInstance() {
        return new TradeCurrentTransferBuyFragment();
    }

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

    @BindView(R.id.tv_count_trade_min_title)
    TextView mTvCountTradeMinTitle;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;

    DelistTradeProductAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, and `onLoadData` replaces the adapter's
     * content through `setDatas`.
     */
    List<ResProductDelistModel> mListData = new ArrayList<>();
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * It is also what `getAppPresenter` returns, so pull-to-refresh restarts this list presenter.
     */
    DelistTradeContract.Presenter mPresenter;
    DelistBuyContract.Presenter mPresenterBuyCount;
    TradeInLineListContract.Presenter mPresenterInLineList;

    /**
     * Request shared with the presenters through `getReqDelistTradeModel`; `direction`,
     * `oneHundred`, `count` and `entrustNo` are all written here.
     */
    ReqDelistTradeModel mReqModel;
    /**
     * Kept even when the view is not ready, so `initSubData` can load it later.
     */
    private String mSearchCode;
    /**
     * Null means no entry is chosen: the +/- buttons and `checkCount` then only show a toast, and
     * `onLoadData` picks the first row.
     */
    private ResProductDelistModel mSelItemMode;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Stays null until `initSubData` has run.
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_trade_delist_buy;
    }

    @Override
    protected void initView() {
        mTvCountTradeMinTitle.setText("\u6700\u5c0f\u4e70\u5165\u91cf\uff1a");

        // When `isCheckCount` is false, the change came from the clamp in `checkCount` (or is the
        // first change), so the flag is only re-armed and the text is not checked again.
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher can fire before `initSubData` has created the request; such changes
                // are dropped.
                if (mReqModel == null) {
                    return;
                }
                mReqModel.count = editable.toString();

                // 表示不是初始化设置，而是用户手动的修改
                if (isCheckCount) {
                    checkCount(editable.toString());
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
                // Reloads the list; the spinner is stopped by `onLoadData`, `onNoMoreData` or
                // `onEmptyData`.
                getAppPresenter().start();
            }
        });

        // Shows a buyable count of 0 and stores 0 in `mCountValid` until the server answers.
        onGetDelistCountValidSuccess(0);

        initRecyclerView();
    }

    /**
     * The row adapter is wrapped in a `LoadMoreAdapter`, and the RecyclerView gets the wrapper.
     * The fragment is its load listener, so reaching the footer calls `onLoadMore`, which calls
     * `mPresenter.loadMore()`.
     */
    private void initRecyclerView() {
        mAdapter = new DelistTradeProductAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mAdapter.setOnItemClickListener(new DelistTradeProductAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(ResProductDelistModel model) {
                onClickDelistListItem(model);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);

        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initSubData() {

        // Defaults: `direction` is always "buy", and `oneHundred` stays "0" except during the
        // confirmed call in `showBuyCountOutRemindDialog`.
        mReqModel = new ReqDelistTradeModel();
        mReqModel.direction = "buy";
        mReqModel.oneHundred = "0";

        // Blanks the detail fields and the count box before any entry is loaded.
        setViewByProductDetial(null);
        mPresenter = new CurrentTransferBuyTradePresenterImpl(this);
        mPresenterBuyCount = new DelistBuyPresenterImpl(this);

        // The presenters must exist before `selProduct` runs, because it calls all three.
        mPresenterInLineList = new TradeInLineListPresenterImpl(this);
        // With no code from `setTradeData` yet, the in-line list is fetched and its first code is
        // selected in `onGetTradeInLineListSuccess`.
        if (TextUtils.isEmpty(mSearchCode)) {
            mPresenterInLineList.getTradeInLineList();
        } else {
            selProduct(mSearchCode);
        }
    }

    @OnClick(R.id.iv_sub_count)
    public void onClickSubCount() {
        addOrSubCount(-1);
    }

    @OnClick(R.id.iv_plus_count)
    public void onClickPlusCount() {
        addOrSubCount(1);
    }

    @OnClick(R.id.tv_buy_delist)
    public void onClickTvBuyDelist() {
        // Starts the buy. When the protocol dialog is shown, its button continues with
        // `preDelistTradeProduct2`.
        mPresenter.preDelistTradeProduct();
    }

    @Override
    public void onNoMoreData() {

        hideRefreshLayout();
        // Hides the footer so no further `onLoadMore` calls are made.
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String message) {
        // The message is not shown; the list is swapped for the empty placeholder.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        hideRefreshLayout();
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadData(List<ResProductDelistModel> data) {

        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // The first row is selected only when nothing is selected yet, so a refresh keeps the
        // user's choice; `selProduct` clears it for a new load. `data` must hold at least one
        // item here.
        if (mSelItemMode == null) {
            onClickDelistListItem(data.get(0));
        }

        mAdapter.setDatas(data);

        hideRefreshLayout();

        // Shows the footer again so that the next scroll to the end can request another page.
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


    /**
     * Example: an empty box counts as 0, so plus gives 1 and minus gives -1, which is raised to 1.
     * From "5", minus gives 4.
     */
    private void addOrSubCount(int num) {

        if (mSelItemMode == null) {
            Toast.makeText(getActivity(), "\u8bf7\u9009\u62e9\u6302\u724c\u5546\u54c1", Toast.LENGTH_SHORT).show();
            return;
        }

        String strCount = mEtCount.getText().toString();
        if (TextUtils.isEmpty(strCount)) {
            strCount = "0";
        }
        int count = FormatUtils.formatStr2Int(strCount);

        count += num;

        if (count <= 0) {
            count = 1;
        }

        // Forces the resulting text change through `checkCount`. With `minTrade` 10 and a box at
        // 10, minus writes 9, and `checkCount` rewrites it to 10.
        isCheckCount = true;
        mEtCount.setText("" + count);
        mEtCount.setSelection(("" + count).length());
    }


    // 表示不是初始化设置，而是用户手动的修改
    private boolean isCheckCount = false;

    /**
     * Example with `minTrade` 100: "50" is rewritten to "100", "150" is left alone, and
     * "99999999999" fails to parse and becomes 2147483647.
     */
    private void checkCount(String strCount) {

        int count;
        boolean isErr = false;
        if (TextUtils.isEmpty(strCount)) {
            // An empty box is not rewritten, so the user can clear it while typing.
            return;
        }

        if (mSelItemMode == null) {
            Toast.makeText(getActivity(), "\u8bf7\u9009\u62e9\u6302\u724c\u5546\u54c1", Toast.LENGTH_SHORT).show();
            return;
        }

        int minTrade = 0;
        minTrade = mSelItemMode.minTrade;

        // The count starts at the minimum; text that cannot be parsed is capped at the largest int.
        count = minTrade;

        try {
            count = Integer.parseInt(strCount);
        } catch (Exception e) {
            // Digits too many for an int are capped below.
            count = Integer.MAX_VALUE;
            isErr = true;
        }

        if (count < minTrade) {
            count = minTrade;
            isErr = true;
        }
        if (count > Integer.MAX_VALUE) {
            count = Integer.MAX_VALUE;
            isErr = true;
        }

        // The flag is dropped before `setText`, so the watcher call caused by this rewrite skips
        // the check instead of running it again; the cursor is then moved to the end.
        if (isErr) {
            isCheckCount = false;
            mEtCount.setText("" + count);
            mEtCount.setSelection(("" + count).length());
        }
    }

    /**
     * A null model is replaced by a blank one, so every field gets the placeholder from
     * `getTxtReplaceNull`. Counts of 0 are shown as empty text.
     */
    private void setViewByProductDetial(ResProductDelistModel model) {

        if (model == null) {
            model = new ResProductDelistModel();
        }

        mTvNo.setText(FormatUtils.getTxtReplaceNull(model.entrustId));
        mTvPrice.setText(FormatUtils.getTxtReplaceNull(model.price));
        mTvCountDelit.setText(FormatUtils.getTxtReplaceNull(model.entrustCount == 0 ? "" : ("" + model.entrustCount)));
        mTvCountTradeMin.setText(FormatUtils.getTxtReplaceNull(model.minTrade == 0 ? "" : ("" + model.minTrade)));
        mTvCustomer.setText(FormatUtils.getTxtReplaceNull(model.customerName));

        // Presets the count to the entry's minimum. This `setText` goes through the watcher, so
        // `mReqModel.count` follows it.
        mEtCount.setText(model.minTrade == 0 ? "" : ("" + model.minTrade));
    }


    @Override
    public void showTradeProtocolDialog() {

        TradeProtocolUtils.showTradeProtocol(getActivity(), new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View view) {
                mPresenter.preDelistTradeProduct2();
            }
        });
    }

    @Override
    public void showBuyCountOutRemindDialog(String tradeNum) {


        CommonDailog1.Common1DialogModel dialogModel = CommonDailog1.Common1DialogModel.newInstance(
                "\u662f\u5426\u786e\u8ba4\u4e70\u5165\uff1f",
                String.format("\u6e29\u99a8\u63d0\u793a\uff1a\u4ec5\u9650\u5f53\u65e5\u524d%s\u624b\u4ed3\u5355\u53ef\u83b7\u5f97\u7279\u4ef7\u4ed3\u5355\u914d\u552e\u6743\uff0c\u8d85\u51fa\u90e8\u5206\u4e0d\u4e88\u5956\u52b1\u3002\u8bf7\u77e5\u6089\uff01", tradeNum)
        );

        // `oneHundred` is "1" only while `delistTradeProduct` runs, then it is put back to "0" for
        // later requests.
        DialogShowUtils.showDialogTwoBtn(getActivity(), dialogModel, new IDialogBtnClickListener() {
            @Override
            public void onClickListener(View view) {
                mReqModel.oneHundred = "1";
                mPresenter.delistTradeProduct();
                mReqModel.oneHundred = "0";
            }
        });
    }

    @Override
    public void showSellInvalid(String message) {

    }

    @Override
    public void showSellInvalidOutCount(String message) {

    }

    @Override
    public ReqDelistTradeModel getReqDelistTradeModel() {
        return mReqModel;
    }

    @Override
    public void onGetTradeInLineListFiled(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetTradeInLineListSuccess(List<String> list) {
        // A null or empty list selects nothing, and the screen stays blank.
        if (list != null && list.size() > 0) {
            selProduct(list.get(0));
        }
    }

    @Override
    public void onGetProductByNoFiled(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProductByNoSuccess(ResProductByNoModel data) {
        mTvCodeProduct.setText(data.productTradeNo);
        mTvName.setText(data.productTradeName);
    }

    @Override
    public String getReqProductTradeNo() {
        return mSearchCode;
    }

    @Override
    public void onTradeProductFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both buttons reload the current product so the list and the buyable count are refreshed. The
     * second button also posts a `RefreshHoldListEvent` on EventBus, opens the hold list and
     * finishes the activity.
     */
    @Override
    public void onTradeProductSuccess() {

        CommonDailog1.Common1DialogModel dialogModel = new CommonDailog1.Common1DialogModel();
        dialogModel.txtTitle = "\u4e70\u5165\u6210\u529f";
        dialogModel.txtBottomLeft = "\u8fd4\u56de";
        dialogModel.txtBottomRight = "\u67e5\u770b\u5f53\u524d\u6301\u6709";

        DialogShowUtils.showDialogTwoBtn(getActivity(), dialogModel,
                new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View view) {

                        selProduct(mSearchCode);
                    }
                },
                new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View view) {

                        selProduct(mSearchCode);

                        EventBus.getDefault().post(new RefreshHoldListEvent());

                        AppRouter.routeToTradeHoldList(getActivity());

                        getActivity().finish();
                    }
                }
        );

    }

    @Override
    public void onGetDelistCountValidFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        mTvCountBuyable.setText("\u53ef\u4e70\u6570\u91cf\uff1a--");
    }

    /**
     * Stores and shows the count, then sets the box to its own text. This fires the watcher again,
     * so `mReqModel.count` is refreshed and, when `isCheckCount` is true, the value is clamped
     * again.
     */
    @Override
    public void onGetDelistCountValidSuccess(int count) {
        mCountValid = count;
        mTvCountBuyable.setText(String.format("\u53ef\u4e70\u6570\u91cf\uff1a%d", count));

        String str = mEtCount.getText().toString();
        mEtCount.setText(str);
        mEtCount.setSelection(str.length());
    }

    /**
     * The count query uses "buy", the list query "sell" and the product lookup "BUY", so each
     * presenter gets the type string it reads.
     */
    @Override
    public String getReqDelistCountValidType() {
        return "buy";
    }

    @Override
    public String getReqDelistListType() {
        return "sell";
    }

    @Override
    public String getReqTypeForGetProductByTradeNo() {
        return "BUY";
    }

    /**
     * May be called before the view exists; `selProduct` then only keeps the code for
     * `initSubData`.
     */
    @Override
    public void setTradeData(String productNo) {
        selProduct(productNo);
    }


    /**
     * The code is stored before the readiness checks, so an early call is not lost.
     */
    private void selProduct(String no) {

        mSearchCode = no;

        if (!isAdded()
                || getActivity() == null
                || !isViewInit) {
            return;
        }

        if (TextUtils.isEmpty(mSearchCode))
            return;

        // The selection is cleared, so onLoadData selects an item of the new load.
        mSelItemMode = null;
        // Requests product info, then the first page of entries, then the buyable count for
        // `mSearchCode`.
        mPresenterInLineList.getProductByNo();

        mPresenter.start();
        mPresenterBuyCount.start();
    }

    /**
     * Besides the detail fields, this resets the count box to the new entry's minimum through
     * `setViewByProductDetial`.
     */
    private void onClickDelistListItem(ResProductDelistModel model) {

        mSelItemMode = model;

        mReqModel.entrustNo = model.entrustNo;


        setViewByProductDetial(model);
    }

    @Override
    public boolean onHandleBack(String tag) {
        // Returns false for every tag.
        return false;
    }


    /**
     * Last buyable count received; it is 0 until `onGetDelistCountValidSuccess` sets it.
     */
    private int mCountValid = 0;
}
