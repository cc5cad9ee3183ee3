/*
 * Drives a buy-order screen where the user picks a product code from a filterable list, sees that
 * product's prices and limits, sets a count and submits. Two presenters are handed this fragment
 * as their View. The TradeInLineList presenter is created in initSubData; its code list and
 * product details come back through onGetTradeInLineListSuccess and onGetProductByNoSuccess. The
 * ListingTrade presenter is created on first need and reports through the dialog and result
 * callbacks. mResProductByNoModel is the shared order model: setViewBySelProduct replaces it, the
 * count watcher writes into it, and getReqBuyTradeModel hands it out. Two boolean flags let text
 * set by code skip the search list and the count clamp.
 */
package com.mivano.module_biz_trade.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivano.module_baibeibase.event.RefreshTicketListEvent;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.presenter.trade.ListingTradeContract;
import com.mivano.module_baibeibase.presenter.trade.ListingTradePresenterImpl;
import com.mivano.module_baibeibase.presenter.trade.TradeInLineListContract;
import com.mivano.module_baibeibase.presenter.trade.TradeInLineListPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.ui.widget.dialog.TradeProtocolDialog;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_biz_trade.R;
import com.mivano.module_biz_trade.R2;
import com.mivano.module_biz_trade.SearchCodeAdapter;
import com.mivano.module_widget.et.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TradeListingBuyFragment extends BaibeiBaseFragment implements ListingTradeContract.View, TradeInLineListContract.View, ITradeDataTransactionListener {
    @BindView(R2.id.cet_code)
    ClearEditText mEtCode;
    @BindView(R2.id.et_count)
    EditText mEtCount;
    @BindView(R2.id.et_price)
    EditText mEtPrice;
    @BindView(R2.id.tv_count)
    TextView mTvCount;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_buy_one_count)
    TextView mTvCountOneBuy;
    @BindView(R2.id.tv_buy_one_price)
    TextView mTvPriceOneBuy;
    @BindView(R2.id.tv_sell_one_count)
    TextView mTvCountOneSell;
    @BindView(R2.id.tv_sell_one_price)
    TextView mTvPriceOneSell;
    @BindView(R2.id.rv_picker)
    RecyclerView mRvPicker;
    /**
     * Filtered codes shown in the picker; the adapter is built on this same list, and setDatas is
     * passed it again after each refill.
     */
    List<String> mListDataCode = new ArrayList<>();
    /**
     * Every code from the last successful list load; getSearchCode filters it without changing it.
     */
    List<String> mListDataCodeAll = new ArrayList<>();
    SearchCodeAdapter mAdapterCode;
    TradeInLineListContract.Presenter mPresenterInLineList;
    ListingTradeContract.Presenter mPresenterListingTrade;

    /**
     * Code of the chosen product, stored even when the view is not ready so initSubData can apply
     * it later; getReqProductTradeNo returns it.
     */
    private String mSearchCode;
    /**
     * selProduct sets this false just before writing the code field, so the next non-empty text
     * change hides the picker instead of opening it and resets this to true.
     */
    private boolean isShowSearchView = true;
    /**
     * checkCount sets this false before rewriting the count, so the watcher skips one clamp pass
     * on that rewrite and then resets it to true.
     */
    private boolean isCheckCount = true;

    //交易限制标志 1-是 0-否
    private String mTradeCountCheckFlag = "0";

    /**
     * Never null once initView has run, because setViewBySelProduct swaps a null argument for an
     * empty model.
     */
    ResProductByNoModel mResProductByNoModel;

    public static TradeListingBuyFragment newInstance() {
        TradeListingBuyFragment fragment = new TradeListingBuyFragment();
        return fragment;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_trade_buy;
    }

    @Override
    protected void initView() {
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the picker; otherwise it lists matching codes, e.g. with codes
                // A100, B100, A200, typing 100 lists A100 and B100.
                if (TextUtils.isEmpty(editable.toString())) {
                    mRvPicker.setVisibility(View.GONE);
                } else {
                    // A change made by selProduct is consumed here: the picker stays hidden and
                    // the flag is re-armed for the next user edit.
                    if (!isShowSearchView) {
                        isShowSearchView = true;
                        mRvPicker.setVisibility(View.GONE);
                        return;
                    }
                    mRvPicker.setVisibility(View.VISIBLE);
                    mListDataCode.clear();
                    mListDataCode.addAll(getSearchCode(editable.toString()));
                    mAdapterCode.setDatas(mListDataCode);
                }
            }
        });
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including ones set by code, is copied into the model first. Typing 8
                // with productAmount 5 stores "8", checkCount rewrites the field to 5, and that
                // second pass stores "5" and skips the check.
                mResProductByNoModel.count = editable.toString();
                if (isCheckCount) {
                    checkCount(editable.toString());
                } else {
                    isCheckCount = true;
                }
            }
        });
        // Installs an empty model and placeholder texts before any product loads; the count
        // watcher attached above needs a model to write into.
        setViewBySelProduct(null);
        mAdapterCode = new SearchCodeAdapter(mListDataCode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Tapping a code selects it, which also writes it into the code field and requests its
        // details.
        mAdapterCode.setOnItemClickListener((position, item) -> selProduct(item));
        mRvPicker.setLayoutManager(linearLayoutManager);
        mRvPicker.setAdapter(mAdapterCode);
    }

    @Override
    protected void initSubData() {
        mPresenterInLineList = new TradeInLineListPresenterImpl(this);
        mPresenterInLineList.getTradeInLineList();
        // A code passed through setTradeData before the view was ready was only stored; it is
        // applied here once the list presenter exists.
        if (!TextUtils.isEmpty(mSearchCode)) {
            selProduct(mSearchCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are released and nulled; the checks allow for the listing presenter never
        // having been made, since it is built only on demand.
        if (mPresenterInLineList != null) {
            mPresenterInLineList.destroy();
            mPresenterInLineList = null;
        }
        if (mPresenterListingTrade != null) {
            mPresenterListingTrade.destroy();
            mPresenterListingTrade = null;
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

    @OnClick(R2.id.iv_sub_price)
    public void onClickSubPrice() {
        //do nothing
    }

    @OnClick(R2.id.iv_plus_price)
    public void onClickPlusPrice() {
        //do nothing
    }

    @OnClick(R2.id.tv_buy)
    public void onClickBuy() {
        // An empty count is rejected before any request is made.
        if (TextUtils.isEmpty(mEtCount.getText().toString())) {
            Toast.makeText(mActivity, "购买数量不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        mTvCount.requestFocus();
        // Created lazily; showProtocol uses the same check, so whichever runs first builds the
        // single instance.
        if (mPresenterListingTrade == null) {
            mPresenterListingTrade = new ListingTradePresenterImpl(this);
        }
        // Outcomes come back through this class's ListingTradeContract.View methods, such as the
        // protocol and over-limit dialogs and the success and failure callbacks.
        mPresenterListingTrade.preListingTradeProduct();
    }

    @Override
    public void showTradeProtocolDialog() {
        showProtocol();
    }

    @Override
    public void showBuyCountOutRemindDialog(String buyCountLimit) {
        // The placeholder in the notice receives the buy limit passed in.
        CommonDailog1.Common1DialogModel dialogModel = CommonDailog1.Common1DialogModel.newInstance("是否确认买入？", String.format("温馨提示：仅限当日前%s手仓单可获得特价仓单配售权，超出部分不予奖励。请知悉！", buyCountLimit));
        DialogShowUtils.showDialogTwoBtn(getActivity(), dialogModel, new IDialogBtnClickListener() {
            @Override
            public void onClickListener(final View v) {
                //设置为1，表示用户确认了购买超出
                mTradeCountCheckFlag = "1";
                mPresenterListingTrade.listingTradeProduct();
                mTradeCountCheckFlag = "0";
            }
        });
    }

    @Override
    public void onBuyProductFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBuyProductSuccess() {
        CommonDailog1.Common1DialogModel dialogModel = new CommonDailog1.Common1DialogModel();
        dialogModel.txtTitle = "委托成功，请等待成交！";
        dialogModel.txtBottomLeft = "确认";
        dialogModel.txtBottomRight = "查看当前委托";
        DialogShowUtils.showDialogTwoBtn(mActivity,
                dialogModel,
                new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View v) {
                        //点击确定
                        selProduct(mSearchCode);
                    }
                },
                new IDialogBtnClickListener<String>() {
                    @Override
                    public void onClickListener(View v) {
                        //点击查看当前委托--跳转到仓单列表
                        selProduct(mSearchCode);
                        // The refresh event is posted before routing to the ticket list and
                        // closing this activity.
                        EventBus.getDefault().post(new RefreshTicketListEvent());
                        AppRouter.routeToTradeTicketList(mActivity);
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void showSellInvalidDialog(String minCount) {
        //do nothing
    }

    @Override
    public void showSellInvalidOutCountDialog(String oneTimeCount) {
        //do nothing
    }

    @Override
    public ResProductByNoModel getReqBuyTradeModel() {
        // Same instance the count watcher writes into, so it carries the latest text of the count
        // field.
        return mResProductByNoModel;
    }

    @Override
    public String getTradeCountCheckFlag() {
        return mTradeCountCheckFlag;
    }

    private void addOrSubCount(int num) {
        String currentCount = mEtCount.getText().toString();
        // An empty field counts as 0, so plus gives 1; any result at or below 0 becomes 1, e.g.
        // minus on 1 gives 0, then 1.
        int currentI = FormatUtils.formatStr2Int(TextUtils.isEmpty(currentCount) ? "0" : currentCount);
        currentI += num;
        currentI = currentI <= 0 ? 1 : currentI;
        // Forces the watcher to clamp the new value, so plus beyond productAmount is pulled back
        // to it.
        isCheckCount = true;
        mEtCount.setText(currentI + "");
        mEtCount.setSelection((currentI + "").length());
    }

    @Override
    public void onGetTradeInLineListSuccess(List<String> list) {
        // Refilled in place; an open picker is not refiltered until the code text changes again.
        mListDataCodeAll.clear();
        mListDataCodeAll.addAll(list);
    }

    @Override
    public void onGetTradeInLineListFiled(String err) {
        //do nothing
    }

    @Override
    public void onGetProductByNoFiled(String err) {
        Toast.makeText(mActivity, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProductByNoSuccess(ResProductByNoModel data) {
        setViewBySelProduct(data);
    }

    @Override
    public String getReqProductTradeNo() {
        return mSearchCode;
    }

    private List<String> getSearchCode(String code) {
        // Empty input returns the full list itself, not a copy.
        if (TextUtils.isEmpty(code)) {
            return mListDataCodeAll;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mListDataCodeAll.size(); i++) {
            // Case-sensitive substring match, keeping the load order.
            if (mListDataCodeAll.get(i).contains(code)) {
                list.add(mListDataCodeAll.get(i));
            }
        }
        return list;
    }

    /**
     * Clamps the count to [1, productAmount]. Text that fails to parse, including overflow, counts
     * as 1. The field is rewritten only when parsing fails or a bound changes the value. The upper
     * bound is checked last and wins, so with productAmount 5, 8 becomes 5, 0 becomes 1, and with
     * productAmount 0 any count becomes 0.
     */
    private void checkCount(String count) {
        if (mResProductByNoModel == null) {
            return;
        }
        if (TextUtils.isEmpty(count)) {
            return;
        }
        int countI = 1;
        boolean isChange = false;
        try {
            countI = Integer.parseInt(count);
        } catch (Exception e) {
            isChange = true;
        }
        if (countI <= 0) {
            countI = 1;
            isChange = true;
        }
        if (countI > mResProductByNoModel.productAmount) {
            countI = mResProductByNoModel.productAmount;
            isChange = true;
        }
        if (isChange) {
            isCheckCount = false;
            mEtCount.setText(countI + "");
            mEtCount.setSelection((countI + "").length());
        }
    }

    private void showProtocol() {
        TradeProtocolDialog tradeProtocolDialog = new TradeProtocolDialog(getActivity());
        CommonDailog1.Common1DialogModel model = new CommonDailog1.Common1DialogModel();
        model.t = "";
        // Confirming the protocol calls preListingTradeProduct2, building the listing presenter
        // here if the buy button has not done so.
        tradeProtocolDialog.setRightClickListener(new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(final View v) {
                if (mPresenterListingTrade == null) {
                    mPresenterListingTrade = new ListingTradePresenterImpl(TradeListingBuyFragment.this);
                }
                mPresenterListingTrade.preListingTradeProduct2();
            }

            @Override
            public void onClickListener(View v, String data) {

            }
        });
        tradeProtocolDialog.showOnUI(model);
    }

    private void selProduct(String productNo) {
        // Stored before the readiness checks so a code that arrives early is kept for initSubData.
        mSearchCode = productNo;
        // isViewInit comes from the base class; while the view is not ready the code just waits in
        // mSearchCode.
        if (!isAdded() || getActivity() == null || !isViewInit) {
            return;
        }
        if (productNo == null) {
            return;
        }
        // Cleared before setText so the code watcher hides the picker for this change made by
        // code.
        isShowSearchView = false;
        mEtCode.setText(productNo);
        mEtCode.setSelection(productNo.length());
        // Results arrive in onGetProductByNoSuccess or onGetProductByNoFiled; the request uses
        // mSearchCode via getReqProductTradeNo.
        mPresenterInLineList.getProductByNo();
    }

    private void setViewBySelProduct(ResProductByNoModel model) {
        InputMethodManagerUtils.hideSoftInput(getActivity());
        // A null model, from initView or a null result, becomes an empty one so every field shows
        // a placeholder.
        if (model == null) {
            model = new ResProductByNoModel();
        }
        // Assigned before the count is set below, because that setText fires the count watcher,
        // which writes into this model and clamps against its productAmount.
        mResProductByNoModel = model;
        mTvCountOneBuy.setText(FormatUtils.getTxtReplaceNull(mResProductByNoModel.buyAmount));
        mTvPriceOneBuy.setText(FormatUtils.getTxtReplaceNull(mResProductByNoModel.issuePrice));
        mTvPriceOneBuy.setTextColor(Color.parseColor("#EA625A"));
        // The sell-side count always shows a dash, and both the buy and sell price rows show the
        // issue price.
        mTvCountOneSell.setText("-");
        mTvPriceOneSell.setText(FormatUtils.getTxtReplaceNull(mResProductByNoModel.issuePrice));
        mTvPriceOneSell.setTextColor(Color.parseColor("#38c751"));
        mEtPrice.setText(mResProductByNoModel.issuePrice);
        mTvName.setText(TextUtils.isEmpty(mResProductByNoModel.productTradeName) ? "商品名称" : mResProductByNoModel.productTradeName);
        // This passes through the count watcher, so defaultAmount is clamped as checkCount
        // describes, just like typed input.
        mEtCount.setText(mResProductByNoModel.defaultAmount);
        mTvCount.setText(String.format("可买数量：%d", mResProductByNoModel.productAmount));
    }

    @Override
    public boolean onHandleBack(String state) {
        return false;
    }

    @Override
    public void setTradeData(String productNo) {
        // Lets the host preset the product; before the view is ready the code is only stored.
        selProduct(productNo);
    }

    @Override
    public String getHoldId() {
        return null;
    }

    @Override
    public String getReqTradeType() {
        return "buy";
    }

    @Override
    public String getReqTypeForGetProductByTradeNo() {
        return "BUY";
    }
}
