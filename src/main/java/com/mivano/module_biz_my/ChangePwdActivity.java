/*
 * Lets the user change a password, with the intent's int extra type choosing between two modes. On
 * submit, the ResetPwdPresenterImpl reads the type and the three entered strings back through this
 * view's getters, then reports through onResetPwdFailed or onResetPwdSuccess. With type 1 the
 * title changes and each field is limited to six masked numeric characters. Any other value,
 * including a missing extra (read as 0), keeps the layout's own input settings.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.ResetPwdContract;
import com.mivano.module_baibeibase.presenter.login.ResetPwdPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

@Route(path = "/my/change_pwd")
public class ChangePwdActivity extends BaibeiBaseActivity
        implements ResetPwdContract.View {

    @BindView(R2.id.tb)
    XTitleBar mTitleBar;

    @BindView(R2.id.cet_pwd)
    ClearEditText mEtPwdOld;

    @BindView(R2.id.cet_pwd_new)
    ClearEditText mEtPwdNew;

    @BindView(R2.id.cet_pwd_new_2)
    ClearEditText mEtPwdNewTwo;

    /**
     * Created on the first call to getAppPresenter and reused afterwards.
     */
    ResetPwdContract.Presenter mPresenter;

    /**
     * Read once in initView and handed to the presenter through getType.
     */
    int mType;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (null == mPresenter) mPresenter = new ResetPwdPresenterImpl(this);
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);
        // setFilters replaces any filters the layout set rather than adding to them; with type 1,
        // typing a seventh digit into any field is rejected by the LengthFilter.
        if (1 == mType) {
            mTitleBar.setTextCentent("修改资金密码");
            mEtPwdOld.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEtPwdOld.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mEtPwdNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEtPwdNew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mEtPwdNewTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEtPwdNewTwo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            mTitleBar.setTextCentent("修改登录密码");
        }
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.btn_submit)
    public void onClickSubmit() {
        // Passes no arguments; the presenter pulls the type and the three strings back through the
        // getters below.
        mPresenter.resetPwd();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public String getPwdOld() {
        // Returns the raw text, which may be empty; no length or matching check is done in this
        // class.
        return mEtPwdOld.getText().toString();
    }

    @Override
    public String getPwdNew() {
        return mEtPwdNew.getText().toString();
    }

    @Override
    public String getPwdSecond() {
        return mEtPwdNewTwo.getText().toString();
    }

    @Override
    public void onResetPwdFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResetPwdSuccess() {
        Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
        // The screen closes only on success, so after a failure the user stays on it with their
        // input kept.
        finish();
    }
}
