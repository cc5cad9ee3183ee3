/*
 * Registration screen that collects a username, phone, password entered twice, SMS code and an
 * invitation code, and passes them to a lazily created presenter through the getters. Registration
 * is blocked until the protocol checkbox is accepted. Acceptance is stored as the tag "1" on the
 * checkbox image, and setSelIv flips it. The presenter decides when to show the invitation row,
 * and it drives the SMS button's countdown, retry text and colour through the callbacks. On
 * success, the screen shows a toast and finishes.
 */
package com.mivano.module_biz_login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.RegisterContract;
import com.mivano.module_baibeibase.presenter.login.RegisterPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

@Route(path = "/login/register")
public class RegisterActivity extends BaibeiBaseActivity implements RegisterContract.View {
    @BindView(R.id.tb)
    XTitleBar mTitleBar;
    @BindView(R.id.cet_username)
    ClearEditText mEtUserName;
    @BindView(R.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.cet_pwd_again)
    ClearEditText mEtPwdAgain;
    @BindView(R.id.cet_code)
    ClearEditText mEtCode;
    @BindView(R.id.cet_invitation_code)
    ClearEditText mEtInvitationCode;
    @BindView(R.id.ll_invite_code)
    LinearLayout mLlInviteCode;
    @BindView(R.id.iv_protocol)
    ImageView mIvProtocol;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    RegisterContract.Presenter mPresenter;

    private View.OnClickListener mCodeListener = (view) -> {
        Toast.makeText(RegisterActivity.this, "获取验证码", Toast.LENGTH_SHORT).show();
    };

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            // The presenter is created once here; onClickRegister and onClickCode use mPresenter
            // directly and depend on this having run.
            mPresenter = new RegisterPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mIvProtocol.setSelected(true);
        mEtPwd.setInputModel(true);
        // The tag is still null here, which reads as not accepted, so the toggle flips it:
        // setSelected(true) and tag "1". The box therefore starts checked.
        onClickSelProtocol();
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.fl_protocol)
    public void onClickSelProtocol() {
        setSelIv();
    }

    @OnClick(R.id.btn_register)
    public void onClickRegister() {
        Object obj = mIvProtocol.getTag();
        // Only the tag is checked, not the image's selected state. A null or "0" tag stops
        // registration with a toast. The String cast holds because setSelIv stores only "1" or
        // "0".
        boolean isSelected = obj != null && "1".equalsIgnoreCase((String) obj) ? true : false;
        if (!isSelected) {
            Toast.makeText(this, "请同意协议！", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManagerUtils.hideSoftInput(this);
        mPresenter.register();
    }

    @OnClick(R.id.register_protocol)
    public void onClickProtocol() {
        // Opens the register-protocol page, whose path comes from a string resource, in the in-app
        // web view with a fixed title.
        AppRouter.routeToWebView(this, getString(R.string.path_protocol_register), "注册服务协议");
    }

    @OnClick(R.id.register_protocol_private)
    public void onClickProtocolPrivate() {
        AppRouter.routeToWebView(this, getString(R.string.path_protocol_private), "会员公约");
    }

    // toggles the protocol checkbox; the tag "1" marks it as accepted
    private void setSelIv() {
        // Uses the same tag test as onClickRegister. The selected state and the tag are written
        // together below but read separately, so they must stay in step.
        Object obj = mIvProtocol.getTag();
        boolean isSelected = obj != null && "1".equalsIgnoreCase((String) obj) ? true : false;
        isSelected = !isSelected;
        mIvProtocol.setSelected(isSelected);
        // Toggle example: tag "1" reads as true, is flipped to false, and the image is deselected
        // with tag "0".
        mIvProtocol.setTag(isSelected ? "1" : "0");
    }

    @OnClick(R.id.tv_code)
    public void onClickCode() {
        // While the countdown runs, the button is disabled and won't deliver this click.
        mPresenter.sendSMSCode();
    }

    @Override
    public String getUsername() {
        return mEtUserName.getText().toString();
    }

    @Override
    public String getPhone() {
        // Returns the field text as typed; no formatting is added or stripped.
        return mEtMobile.getText().toString();
    }

    @Override
    public String getPwd() {
        return mEtPwd.getText().toString();
    }

    @Override
    public String getPwdAgain() {
        return mEtPwdAgain.getText().toString();
    }

    @Override
    public String getSMSCode() {
        return mEtCode.getText().toString();
    }

    @Override
    public String getCodeInvite() {
        // Returns the field text whether or not mLlInviteCode is visible.
        return mEtInvitationCode.getText().toString();
    }

    @Override
    public void onRegisterFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegisterSuccess() {
        Toast.makeText(this, "注册成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequiredCodeInvite() {
        // Shows the invitation code row when the presenter reports that a code is required.
        mLlInviteCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNotRequiredCodeInvite() {
    }

    @Override
    public void onSmsSuccess() {

    }

    @Override
    public void onSmsFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
        // The retry state re-enables the button with black text, so a new code can be requested.
        mTvCode.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onSmsCountDown(int second, String strLeft) {
        // The presenter's strLeft is put in front of a fixed suffix, and second isn't used. The
        // button stays disabled and grey until onSmsCountDownFinish or onSmsFailed re-enables it.
        mTvCode.setText(strLeft + "后重获");
        mTvCode.setEnabled(false);
        mTvCode.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onSmsCountDownFinish() {
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
        mTvCode.setTextColor(Color.parseColor("#000000"));
    }
}
