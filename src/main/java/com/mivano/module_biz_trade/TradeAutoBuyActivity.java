/*
 * Settings screen for automatic buying and selling, driven by an AutoBuyContract presenter. The
 * presenter pulls the form through getReqAutoBuyInfoModel and the wanted switch state through
 * getSwitchStatus. It reports back through the success and failure callbacks.
 * onGetAutoBuyInfoSuccess stores the loaded settings in mInfo and fills the form. Switch toggles
 * and saves call the presenter's pre step first. The real request then follows from the protocol
 * dialog or the continue-saving dialog. mInfo must be loaded before a switch success or the
 * protocol dialog, because both read it without a null check.
 */
package com.mivano.module_biz_trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ReqAutoBuyInfoModel;
import com.mivano.module_baibeibase.model.ResAutoBuyInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.AutoBuyContract;
import com.mivano.module_baibeibase.presenter.trade.AutoBuyPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.widget.dialog.AutoBuyProtocolDialog;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog2;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;

/**
 * 智能购销设置页：开关、买入/卖出价格和数量
 */
@Route(path = "/trade/trade_auto_buy")
public class TradeAutoBuyActivity extends BaibeiBaseActivity implements AutoBuyContract.View {

    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.et_buy_price)
    EditText mEtBuyPrice;
    @BindView(R.id.et_buy_count)
    EditText mEtBuyCount;
    @BindView(R.id.et_sell_price)
    EditText mEtSellPrice;
    @BindView(R.id.et_sell_count)
    EditText mEtSellCount;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    /**
     * Created lazily by getAppPresenter. The click handlers use the field directly, so they rely
     * on getAppPresenter having run first.
     */
    AutoBuyContract.Presenter mPresenter;
    /**
     * Last settings from the server. It is null until loaded, or when the load returned null.
     */
    ResAutoBuyInfoModel mInfo;
    /** 开关要切换到的状态，数据未加载时为空 */
    String mSwitchTo;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Built once; later calls return the same presenter.
        if (mPresenter == null) {
            mPresenter = new AutoBuyPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_trade_auto_buy;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_switch)
    public void onClickSwitch() {
        // Records the target state before asking the presenter: an open switch targets 'off' and a
        // closed one 'on'. Unloaded settings give null, which the presenter reads back through
        // getSwitchStatus.
        mSwitchTo = mInfo == null ? null : (mInfo.isOpen() ? "off" : "on");
        // Only the pre step runs here. The change itself is made by changeAutoBuySwitch, which the
        // protocol dialog's button calls.
        mPresenter.preChangeAutoBuySwitch();
    }

    @OnClick(R.id.btn_save)
    public void onClickSave() {
        mPresenter.preSaveAutoBuyInfo();
    }

    @OnClick(R.id.tv_recode)
    public void onClickRecode() {
        AppRouter.routeToTradeAutoBuyRecode(this);
    }

    @Override
    public ReqAutoBuyInfoModel getReqAutoBuyInfoModel() {
        ReqAutoBuyInfoModel model = new ReqAutoBuyInfoModel();
        // With no loaded settings, id is null and reaches the presenter as is.
        model.id = mInfo == null ? null : mInfo.id;
        // Fields are trimmed but not checked here, so an empty field gives an empty string.
        model.autoBuyPrice = mEtBuyPrice.getText().toString().trim();
        model.autoBuyCount = mEtBuyCount.getText().toString().trim();
        model.autoSellPrice = mEtSellPrice.getText().toString().trim();
        model.autoSellCount = mEtSellCount.getText().toString().trim();
        return model;
    }

    @Override
    public String getSwitchStatus() {
        return mSwitchTo;
    }

    @Override
    public void onChangeAutoBuySwitchFailed(int code, String msg) {
        // Code -2 shows a one-button dialog with msg as the body. Any other code shows only a
        // toast.
        if (code == -2) {
            CommonDailog2.Common2DailogModel<String> model = new CommonDailog2.Common2DailogModel<>();
            model.txtTitle = "无法开启智能购销";
            model.t = msg;
            model.txtBottomRight = "知道了";
            DialogShowUtils.showDialogOneBtn(this, model);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onChangeAutoBuySwitchSuccess() {
        // mSwitchTo still holds the state chosen at the click, so the stored status matches what
        // was requested.
        mInfo.status = mSwitchTo;
        setSwitchView();
        // Reads the new state back from mInfo, so the toast follows the stored status.
        Toast.makeText(this, mInfo.isOpen() ? "智能购销已开启" : "智能购销已关闭", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveAutoBuyInfoFailed(int code, String msg) {
        // Code -2 offers '继续保存'. Pressing it calls saveAutoBuyInfo directly, so preSaveAutoBuyInfo
        // does not run again.
        if (code == -2) {
            CommonDailog1.Common1DialogModel<String> model = new CommonDailog1.Common1DialogModel<>("提示", msg);
            model.txtBottomRight = "继续保存";
            // A raw-typed listener that overrides only the one-argument callback, so the button
            // click is what triggers the save.
            DialogShowUtils.showDialogTwoBtn(this, model, new IDialogBtnClickListener() {
                @Override
                public void onClickListener(View v) {
                    mPresenter.saveAutoBuyInfo();
                }
            });
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveAutoBuyInfoSuccess() {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetAutoBuyInfoSuccess(ResAutoBuyInfoModel data) {
        // Stored before the null check, so a null result clears earlier settings and leaves the
        // form as it was.
        mInfo = data;
        if (data == null) {
            return;
        }
        mTvProduct.setText(String.format("%s %s", data.productTradeNo, data.productTradeName));
        mEtBuyPrice.setText(data.autoBuyPrice);
        mEtBuyCount.setText(data.autoBuyCount);
        mEtSellPrice.setText(data.autoSellPrice);
        mEtSellCount.setText(data.autoSellCount);
        // Each notice goes on its own line, and a null list clears the notice.
        mTvNotice.setText(data.noticeList == null ? "" : TextUtils.join("\n", data.noticeList));
        setSwitchView();
    }

    @Override
    public void onGetAutoBuyInfoFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProtocolDialog() {
        AutoBuyProtocolDialog.AutoBuyProtocolModel model = new AutoBuyProtocolDialog.AutoBuyProtocolModel();
        // Name and date come from the loaded settings, so mInfo must not be null here.
        model.name = mInfo.userName;
        model.time = mInfo.currentDate;
        AutoBuyProtocolDialog dialog = new AutoBuyProtocolDialog(this);
        dialog.setmDialogBtnClickListener(new IDialogBtnClickListener<AutoBuyProtocolDialog.AutoBuyProtocolModel>() {
            @Override
            public void onClickListener(View v) {
                // The confirm button makes the real switch request, using the mSwitchTo recorded
                // at the click.
                mPresenter.changeAutoBuySwitch();
            }
        });
        dialog.showOnUI(model);
    }

    /**
     * Called after a load and after each successful switch change, so the view always reflects
     * mInfo.
     */
    private void setSwitchView() {
        mTvSwitch.setSelected(mInfo.isOpen());
        mTvSwitch.setText(mInfo.isOpen() ? "已开启" : "已关闭");
    }
}
