/*
 * Screen where the user enters a new password twice and submits it through a SetPwdContract
 * presenter. The activity serves as the presenter's view: the presenter pulls both entries through
 * getPwdNew and getPwdSecond and the type through getType, then reports back through
 * onSetPwdFailed or onSetPwdSuccess. On success a PropertyPwdSetSuccessEvent is posted on the
 * default EventBus before the screen closes.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.event.PropertyPwdSetSuccessEvent;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.SetPwdContract;
import com.mivano.module_baibeibase.presenter.login.SetPwdPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_widget.et.ClearEditText;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/property_pwd_set")
public class PropertyPwdSetActivity extends BaibeiBaseActivity implements SetPwdContract.View{
    @BindView(R2.id.cet_pwd_new)
    ClearEditText mEtPwdNew;
    @BindView(R2.id.cet_pwd_new_2)
    ClearEditText mEtPwdNewTwo;

    SetPwdContract.Presenter mPresenter;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created lazily and cached, so every call returns the same presenter; onClickSubmit uses
        // mPresenter directly, so it is non-null only once this method has run.
        if (mPresenter == null) {
            mPresenter = new SetPwdPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_property_pwd_set;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.btn_submit)
    public void onClickSubmit() {
        //隐藏键盘
        InputMethodManagerUtils.hideSoftInput(this);

        mPresenter.setPwd();
    }

    @Override
    public int getType() {
        // Fixed at 0 for this screen; the value reaches the presenter through the view contract.
        return 0;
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
    public void onSetPwdFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSetPwdSuccess() {
        //发送已设置密码 事件
        EventBus.getDefault().post(new PropertyPwdSetSuccessEvent());

        finish();
    }
}
