/*
 * Shows the sell form for one holding and submits it as a listed sell order. The arguments carry
 * the hold id and the product number. initSubData starts the sell presenter, and this fragment
 * handles its result in onGetProductByHoldIdSuccess, which fills the form through
 * setViewBySelProduct. Pressing sell calls preListingTradeProduct on a second, lazily created
 * listing presenter; showTradeProtocolDialog then leads to the real listing call once the protocol
 * dialog's right button is pressed. Both presenters read request data back from this fragment
 * through getHoldId, getReqHoldId and getReqBuyTradeModel, and success or failure return as
 * dialogs or toasts.
 */
package com.mivano.module_biz_trade.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivano.module_baibeibase.model.ResProductByHoldId;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.ListingTradeContract;
import com.mivano.module_baibeibase.presenter.trade.ListingTradePresenterImpl;
import com.mivano.module_baibeibase.presenter.trade.TradeSellContract;
import com.mivano.module_baibeibase.presenter.trade.TradeSellPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog2;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.ui.widget.dialog.TradeProtocolDialog;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.EtNumberHelperV2;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_biz_trade.R;
import com.mivano.module_biz_trade.R2;

/**
 * 类描述：挂牌卖出
 */

public class TradeListingSellFragment extends BaibeiBaseFragment implements ListingTradeContract.View, TradeSellContract.View {

    /**
     * Presenter that loads the holding; it is created on the first getAppPresenter call and reused
     * afterwards.
     */
    TradeSellContract.Presenter mPresenter;
    @BindView(R2.id.tv_buy_one_price)//买一价格
            TextView mTvPriceOneBuy;
    @BindView(R2.id.tv_buy_one_count)//买一数量
            TextView mTvCountOneBuy;
    @BindView(R2.id.tv_sell_one_price)//卖一价格
            TextView mTvPriceOneSell;
    @BindView(R2.id.tv_sell_one_count)//卖一数量
            TextView mTvCountOneSell;
    @BindView(R2.id.et_code)//代号
            EditText mEtCode;
    @BindView(R2.id.tv_name)//名称
            TextView mTvName;
    @BindView(R2.id.et_price)//价格
            EditText mEtPrice;
    @BindView(R2.id.et_count)//数量
            EditText mEtCount;
    @BindView(R2.id.iv_plus_count)//加
            ImageView mIvPlusCount;
    @BindView(R2.id.iv_sub_count)//减
            ImageView mIvSubCount;
    @BindView(R2.id.tv_count)//可卖数量
            TextView mTvCount;
    /**
     * Drives the count field together with its plus and minus buttons; it is attached to those
     * views in initView.
     */
    EtNumberHelperV2 mEtHelper = new EtNumberHelperV2();
    /**
     * Second presenter, used for the listing itself. It is created on the first sell press or
     * protocol confirmation, and destroyed and nulled in onDestroy.
     */
    ListingTradeContract.Presenter mPresenterBuy;
    /**
     * Holding currently shown in the form. setViewBySelProduct substitutes an empty model for
     * null, so this is never null after initView. getReqBuyTradeModel copies from it.
     */
    ResProductByHoldId mResProductByHoldId;
    /**
     * Read from the arguments in initSubData; getHoldId and getReqHoldId both return it.
     */
    String mHoldId;
    /**
     * Written into the productTradeNo of every model that passes through setViewBySelProduct.
     */
    String mProductNo;

    /**
     * Stores both ids in the arguments bundle, so they survive re-creation of the fragment;
     * initSubData reads them back under the same keys.
     */
    public static TradeListingSellFragment newInstance(String holdId, String productNo) {
        TradeListingSellFragment fragment = new TradeListingSellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("holdId", holdId);
        bundle.putString("productNo", productNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new TradeSellPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        mEtHelper.withView(mEtCount, mIvPlusCount, mIvSubCount);
        mEtHelper.setLimit(Long.MIN_VALUE, 1L, 1.0F);
        // An empty holding makes every field show its placeholder until the real holding arrives.
        setViewBySelProduct(null);
    }

    @Override
    protected void initSubData() {
        // Requires the bundle set by newInstance; without it getArguments returns null here.
        mHoldId = getArguments().getString("holdId");
        mProductNo = getArguments().getString("productNo");
        // The presenter's answers arrive in onGetProductByHoldIdSuccess or
        // onGetProductByHoldIdFiled.
        getAppPresenter().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the listing presenter is released here. It is still null if the user never pressed
        // sell or confirmed the protocol.
        if (mPresenterBuy != null) {
            mPresenterBuy.destroy();
            mPresenterBuy = null;
        }
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_trade_sell;
    }

    @OnClick(R2.id.iv_plus_price)
    public void onClickPlusPrice() {
    }

    @OnClick(R2.id.iv_sub_price)
    public void onClickSubPrice() {
    }

    @OnClick(R2.id.tv_sell)
    public void onClickSell() {
        // The helper's check runs before the field text is read, so the empty test sees whatever
        // the helper leaves in the field.
        mEtHelper.check();
        // An empty count ends here with a toast, and no presenter call is made.
        if (TextUtils.isEmpty(mEtCount.getText().toString())) {
            Toast.makeText(mActivity, "售卖数量不能为空！", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (mPresenterBuy == null) {
            mPresenterBuy = new ListingTradePresenterImpl(this);
        }
        // This is only the pre-check step. The presenter answers through this fragment's View
        // methods, such as showTradeProtocolDialog or showSellInvalidDialog. The order itself is
        // placed later, from the protocol dialog.
        mPresenterBuy.preListingTradeProduct();
    }

    @Override
    public void showTradeProtocolDialog() {
        showProtocol();
    }

    @Override
    public void showBuyCountOutRemindDialog(String message) {
    }

    @Override
    public void showSellInvalidDialog(String content) {
        // One-button dialog with a listing-failed title; the body text comes from the presenter.
        CommonDailog2.Common2DailogModel model = new CommonDailog2.Common2DailogModel();
        model.txtTitle = "挂牌失败！";
        model.t = content;
        model.txtBottomRight = "确认";
        DialogShowUtils.showDialogOneBtn(getActivity(), model);
    }

    @Override
    public void showSellInvalidOutCountDialog(String content) {
        CommonDailog2.Common2DailogModel model = new CommonDailog2.Common2DailogModel();
        model.txtTitle = "卖出失败！";
        model.t = content;
        model.txtBottomRight = "确认";
        DialogShowUtils.showDialogOneBtn(getActivity(), model);
    }

    @Override
    public void onBuyProductFailed(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * The left button restarts the sell presenter to reload the holding. The right button opens
     * the order ticket list and closes the hosting activity.
     */
    @Override
    public void onBuyProductSuccess() {
        CommonDailog1.Common1DialogModel model = new CommonDailog1.Common1DialogModel();
        model.txtTitle = "委托成功，请等待成交！";
        model.txtBottomLeft = "确定";
        model.txtBottomRight = "查看当前委托";
        DialogShowUtils.showDialogTwoBtn(mActivity, model, new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View v) {
                //确认按钮
                getAppPresenter().start();
            }
        }, new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View v) {
                AppRouter.routeToTradeTicketList(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    public ResProductByNoModel getReqBuyTradeModel() {
        // Builds the request from the holding currently shown, plus the count exactly as typed.
        // The price field's text is not read here.
        ResProductByNoModel model = new ResProductByNoModel();
        model.toModel(mResProductByHoldId);
        model.count = mEtCount.getText().toString();
        return model;
    }

    @Override
    public String getHoldId() {
        return mHoldId;
    }

    /**
     * Only the right button submits the listing. The presenter is created again at that point if
     * it is still null.
     */
    private void showProtocol() {
        TradeProtocolDialog dialog = new TradeProtocolDialog(getActivity());
        CommonDailog1.Common1DialogModel model = new CommonDailog1.Common1DialogModel();
        model.t = "";
        dialog.setRightClickListener(new IDialogBtnClickListener<String>() {
            @Override
            public void onClickListener(View view) {
                if (mPresenterBuy == null) {
                    mPresenterBuy = new ListingTradePresenterImpl(TradeListingSellFragment.this);
                }
                mPresenterBuy.listingTradeProduct();
            }

            @Override
            public void onClickListener(View view, String result) {

            }
        });
        dialog.showOnUI(model);
    }

    /**
     * The parameter shadows the field, so the assignment needs this. Afterwards both names refer
     * to the same object.
     */
    private void setViewBySelProduct(ResProductByHoldId mResProductByHoldId) {
        InputMethodManagerUtils.hideSoftInput(getActivity());
        if (mResProductByHoldId == null) {
            mResProductByHoldId = new ResProductByHoldId();
        }
        this.mResProductByHoldId = mResProductByHoldId;
        // The product number from the arguments replaces the loaded one, so the code field always
        // shows what the caller passed.
        this.mResProductByHoldId.productTradeNo = mProductNo;
        mEtCode.setText(FormatUtils.getTxtReplaceNull(mResProductByHoldId.productTradeNo));
        // An empty or null name falls back to a fixed placeholder label.
        mTvName.setText(TextUtils.isEmpty(mResProductByHoldId.productTradeName) ? "商品名称" : mResProductByHoldId.productTradeName);
        mEtPrice.setText(FormatUtils.getTxtReplaceNull(mResProductByHoldId.issuePrice));
        mTvCountOneBuy.setText(FormatUtils.getTxtReplaceNull(mResProductByHoldId.buyAmount));
        mTvPriceOneBuy.setText(FormatUtils.getTxtReplaceNull(mResProductByHoldId.issuePrice));
        // The buy-one price is drawn in red and the sell-one price in green further down.
        mTvPriceOneBuy.setTextColor(Color.parseColor("#EA625A"));
        // There is no sell-one quantity, so a dash is shown.
        mTvCountOneSell.setText("-");
        mTvPriceOneSell.setText(FormatUtils.getTxtReplaceNull(mResProductByHoldId.issuePrice));//卖一价格与买一价格相等
        mTvPriceOneSell.setTextColor(Color.parseColor("#38c751"));
        mEtCount.setText(mResProductByHoldId.defaultAmount);
        // Appending an empty string turns productAmount into text before formatting; for example,
        // 200 gives the label 可卖数量：200.
        mTvCount.setText(String.format("可卖数量：%s", mResProductByHoldId.productAmount + ""));
    }

    @Override
    public void onGetProductByHoldIdFiled(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onGetProductByHoldIdSuccess(ResProductByHoldId productByHoldId) {
        setViewBySelProduct(productByHoldId);
    }

    @Override
    public String getReqHoldId() {
        return mHoldId;
    }

    @Override
    public String getReqTradeType() {
        // Marks the request as a sell for the presenters.
        return "sell";
    }

    @Override
    public String getTradeCountCheckFlag() {
        return "0";
    }

    @Override
    public boolean onHandleBack(String data) {
        return false;
    }
}
