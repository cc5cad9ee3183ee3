/*
 * Shows the logged-in user's invitation code from the session token and copies it to the clipboard
 * when tapped. It also displays an image whose URL an InviteInfoPresenterImpl delivers through
 * onGetInviteInfoSuccess. The presenter is created lazily in getAppPresenter with this activity as
 * its view, and failures appear as a short toast.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jingbei.guess.sdk.utils.ClipboardUtil;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.InviteInfoContract;
import com.mivano.module_baibeibase.presenter.user.InviteInfoPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;

@Route(path = "/my/invate_register")
public class InvateRegisterActivity extends BaibeiBaseActivity implements InviteInfoContract.View{

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_code)
    ImageView mIvCode;
    @BindView(R2.id.tv_copy)
    TextView mTvCustomerNo;

    InviteInfoContract.Presenter mPresenter;

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        // The presenter is created on the first request and then reused, so every caller shares
        // the same instance.
        if (mPresenter == null) {
            mPresenter = new InviteInfoPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_invate_register;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // The customer number goes into the tv_copy view, which is also the view tapped to copy
        // it.
        TokenInfo model = SessionManager.getDefault().getUserToken();
        mTvCustomerNo.setText(model.getCustomerNo());
        // The label is the username followed by a Chinese suffix meaning "'s invitation code".
        mTvName.setText(model.getUsername() + "的邀请码");
    }

    @OnClick(R2.id.tv_copy)
    public void onClickCopy() {
        // Copies whatever text the view currently shows, which is the customer number set in
        // initDataInner.
        ClipboardUtil.copyToClipboard(this,mTvCustomerNo.getText().toString());
    }

    @Override
    public void onGetInviteInfoFailed(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetInviteInfoSuccess(String urlheadImg) {
        AppGlideModule.display(urlheadImg,mIvCode);
    }

    @Override
    public String getStatusBarMode() {
        return "FLAG_FULLSCREEN_WITH_BAR";
    }
}
