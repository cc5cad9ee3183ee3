/*
 * Resets a password through an SMS code in one of two modes, chosen by the "type" intent extra: 0
 * for the login password, and any other value for the 6-digit numeric fund password. The submit
 * and code buttons pass control to the presenter, which is created lazily in getAppPresenter; the
 * getters expose the form fields to it, and its callbacks report the results back. In fund mode
 * with a session user, the mobile field is locked and shows a formatted number, so getPhone reads
 * the raw number from the session instead. The code button's label, enabled state and colour are
 * set only by the presenter's SMS callbacks.
 */
package com.mivano.module_biz_login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.ForgetPwdContract;
import com.mivano.module_baibeibase.presenter.login.ForgetPwdPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

@Route(path = "/login/forget_pwd")
public class ForgetPwdActivity extends BaibeiBaseActivity implements ForgetPwdContract.View {
    @BindView(R.id.tb)
    XTitleBar mTitleBar;
    @BindView(R.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(R.id.cet_code)
    ClearEditText mEtCode;
    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.cet_pwd_two)
    ClearEditText mEtPwdTwo;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    ForgetPwdContract.Presenter mPresenter;

    /**
     * Mode read from the intent: 0 means login password and anything else means fund password.
     * Both getType and getPhone use it.
     */
    int mType;
    private View.OnClickListener mCodeListener = (view) -> {
        Toast.makeText(ForgetPwdActivity.this, "获取验证码", Toast.LENGTH_SHORT).show();
    };

    @Override
    protected int getContextView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // The presenter is built on the first call and reused after that. The click handlers use
        // mPresenter directly, so this must have run before any click.
        if (mPresenter == null) {
            mPresenter = new ForgetPwdPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // A missing extra defaults to 0, so the screen opens in login-password mode.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            mTitleBar.setTextCentent("忘记登录密码");
        } else {
            mTitleBar.setTextCentent("忘记资金密码");
            // With no session user, the mobile field stays editable, and getPhone falls back to
            // its typed text.
            UserInfo userInfo = SessionManager.getDefault().getUser();
            if (userInfo != null) {
                mEtMobile.setEnabled(false);
                // The field shows formatted text, which is why getPhone doesn't read it in this
                // mode.
                mEtMobile.setText(FormatUtils.formatPhone(userInfo.getMobile()));
                mEtMobile.setClearIconVisible(false);
            }
            // fund password: 6 digits, masked numeric input
            mEtPwd.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
            mEtPwd.setHint("请输入6位数字资金密码");
            mEtPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mEtPwdTwo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
            mEtPwdTwo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        // Hides the keyboard first, then has the presenter run the reset with the current field
        // values.
        InputMethodManagerUtils.hideSoftInput(this);
        mPresenter.forgetPwd();
    }

    @OnClick(R.id.tv_code)
    public void onClickSendCode() {
        mPresenter.sendSMSCode();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public String getPhone() {
        UserInfo userInfo = SessionManager.getDefault().getUser();
        if (mType == 0 || userInfo == null) {
            // Type 0, or no session user (the field stays editable then), returns the typed text
            // as it is, including any formatting the user entered.
            return mEtMobile.getText().toString();
        }
        // the field shows a formatted number, so use the raw one from the session
        return userInfo.getMobile();
    }

    @Override
    public String getPwd() {
        return mEtPwd.getText().toString();
    }

    @Override
    public String getSMSCode() {
        return mEtCode.getText().toString();
    }

    @Override
    public String getPwdSecond() {
        return mEtPwdTwo.getText().toString();
    }

    @Override
    public void onResetPwdFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResetPwdSuccess() {
        Toast.makeText(this, "密码重置成功！", Toast.LENGTH_SHORT).show();
        // The screen closes only on success; a failure keeps the form open so the user can retry.
        finish();
    }

    @Override
    public void onSmsSuccess() {

    }

    @Override
    public void onSmsFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // On failure, the retry label is restored and the button re-enabled, the same end state as
        // onSmsCountDownFinish.
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
        mTvCode.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void onSmsCountDown(int second, String leftStr) {
        // The presenter's leftStr is put in front of a fixed suffix, and the second argument isn't
        // used. While disabled, the button ignores taps, so no new code can be requested until the
        // countdown ends or fails.
        mTvCode.setText(leftStr + "后重获");
        mTvCode.setEnabled(false);
        mTvCode.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onSmsCountDownFinish() {
        mTvCode.setText("重新获取");
        mTvCode.setEnabled(true);
        mTvCode.setTextColor(Color.parseColor("#333333"));
    }
}
