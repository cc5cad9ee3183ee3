/*
 * Login screen that prefills the phone number saved from the last login and passes login to a
 * lazily created presenter. mMobileLast carries the phone: it starts as the stored value, and a
 * text watcher replaces it with the field text after each edit. getPhone returns it for the
 * presenter. The register and forgot-password buttons route to those screens. The activity
 * registers with the event bus in initDataInner, unregisters in onDestroy, and closes itself when
 * a RegisterEvent arrives.
 */
package com.mivano.module_biz_login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.config.IBizConfig;
import com.mivano.module_baibeibase.event.RegisterEvent;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.LoginContract;
import com.mivano.module_baibeibase.presenter.login.LoginPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_base.utils.SharedPreferencesProxy;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/login")
public class LoginActivity extends BaibeiBaseActivity implements LoginContract.View {
    @BindView(R.id.tb)
    XTitleBar mTitleBar;
    @BindView(R.id.sv)
    ScrollView mScrollView;
    @BindView(R.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;

    LoginContract.Presenter mPresenter;
    /**
     * Returned by getPhone. It holds the unformatted stored number until the user edits the field,
     * then the field text as typed.
     */
    String mMobileLast;

    @Override
    protected int getContextView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mEtPwd.withShowEyesView(mIvEye, false);
        // prefill the phone number used for the last login
        mMobileLast = SharedPreferencesProxy.getInstance().create(IBizConfig.class).getPhoneLoginLast();
        if (!TextUtils.isEmpty(mMobileLast)) {
            mEtMobile.setText(FormatUtils.formatPhone(mMobileLast));
            mEtMobile.setSelection(mMobileLast.length());
        }
        // The watcher is added after the prefill, so the setText above doesn't copy the formatted
        // text into mMobileLast; only later edits do.
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the text exactly as typed, including any formatting characters, for
                // getPhone to return.
                mMobileLast = editable.toString();
            }
        });
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new LoginPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // This is paired with unregister in onDestroy. Without that call, the bus would keep
        // referring to the closed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        InputMethodManagerUtils.hideSoftInput(this);
        mPresenter.login();
    }

    @OnClick(R.id.fl_register)
    public void onClickRegister() {
        InputMethodManagerUtils.hideSoftInput(this);
        AppRouter.routeToRegister(this);
    }

    @OnClick(R.id.fl_forget_pwd)
    public void onClickForgetPwd() {
        InputMethodManagerUtils.hideSoftInput(this);
        // Type 0 opens the forgot-password screen in login-password mode.
        AppRouter.routeToForgetPwd(this, 0);
    }

    @Override
    public String getPhone() {
        // Reads the tracked value, not the field, so an unedited prefill yields the raw stored
        // number rather than the formatted text.
        return mMobileLast;
    }

    @Override
    public String getPwd() {
        return mEtPwd.getText().toString();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterSuccess(RegisterEvent event) {
        finish();
    }
}
