/*
 * Specialises MyFragment for a signed-in user. It loads user info through a lazily created
 * presenter, fills the account header and balances from the result, toggles the sign prompt, and
 * extends the menu with logout and, at most once, a change-fund-password item. User info loads on
 * start and again whenever a property-password-set or signed-success event arrives. The logout
 * presenter runs from the logout menu item, and the sign-info presenter gates the transfer-out
 * button. EventBus registration in initSubData is paired with unregistration in onDestroy, which
 * also destroys the logout and sign-info presenters if they were created.
 */
package com.mivano.baibeiconstant.fragment;

import android.support.annotation.Nullable;
import android.widget.Toast;

import com.rae.swift.session.SessionManager;
import com.mivano.baibeiconstant.R;
import com.mivano.module_baibeibase.event.PropertyPwdSetSuccessEvent;
import com.mivano.module_baibeibase.event.SignedSuccessEvent;
import com.mivano.module_baibeibase.model.ResMyItemModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.login.LogoutContract;
import com.mivano.module_baibeibase.presenter.login.LogoutPresenterImpl;
import com.mivano.module_baibeibase.presenter.user.SignInfoContract;
import com.mivano.module_baibeibase.presenter.user.SignInfoPresenterImpl;
import com.mivano.module_baibeibase.presenter.user.UserInfoContract;
import com.mivano.module_baibeibase.presenter.user.UserInfoPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLoginedFragment extends MyFragment implements LogoutContract.View, UserInfoContract.View, SignInfoContract.View {

    UserInfoContract.Presenter mPresenter;
    LogoutContract.Presenter mPresenterLogout;
    SignInfoContract.Presenter mPresenterSignInfo;
    /**
     * Set once the change-fund-password item has been inserted, so later user-info refreshes do
     * not insert it again.
     */
    boolean isShowedChangePwdProperty;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created on first use, so initSubData and both event handlers share one user-info
        // presenter.
        if (mPresenter == null) {
            mPresenter = new UserInfoPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout.setEnabled(true);
        mClSignAll.setVisibility(android.view.View.VISIBLE);
        // The sign prompt starts hidden and is shown only after user info reports the user as
        // unsigned.
        showSign(false);
    }

    @Override
    protected void initSubData() {
        EventBus.getDefault().register(this);
        getAppPresenter().start();
    }

    @Override
    public void onClickSign() {
        super.onClickSign();
    }

    @Override
    public void onClickPropertyTransferIn() {
        super.onClickPropertyTransferIn();
    }

    @Override
    public void onClickPropertyTransferOut() {
        // Three gates run in order. First, checkLogin must pass. Next, a fund password must
        // already be set; otherwise the user is routed to set one. Last comes an asynchronous
        // sign-first check, whose answer arrives in onIsSignFirst, onIsNotSignFirst or
        // onIsSignFirstFailed.
        if (!AppRouter.checkLogin(getActivity())) {
            return;
        }

        // The session user is cast to UserInfo, so the session must hold that type here or the
        // cast throws.
        if (!((UserInfo) SessionManager.getDefault().getUser()).hasPropertyPwd()) {
            AppRouter.routeToMyPropertySet(getActivity());
            return;
        }

        if (mPresenterSignInfo == null) {
            mPresenterSignInfo = new SignInfoPresenterImpl(this);
        }
        mPresenterSignInfo.isSignFirst();
    }

    @Override
    public void onGetUserInfoFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        hideRefreshLayout();
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo data) {
        hideRefreshLayout();
        mTvUsername.setText(data.getUsername());
        mTvNo.setText(data.getCustomerNo());
        mTvAmountAll.setText(FormatUtils.formatAmount(data.getTotalAssets()));
        mTvExchangeTicket.setText(FormatUtils.formatAmount(data.getCouponBalance()));
        mTvAmountHold.setText(FormatUtils.formatAmount(data.getHoldMarketValue()));
        mTvAmountUseable.setText(FormatUtils.formatAmount(data.getBalance()));
        mTvAmountFreeze.setText(FormatUtils.formatAmount(data.getFreezingAmount()));
        // Amounts pass through FormatUtils.formatAmount; the points and pickup-ticket lines then
        // embed that formatted value in a label with String.format.
        mTvIntegralAll.setText(String.format("当前可用积分：%s", FormatUtils.formatAmount(data.getIntegralBalance())));
        mTvTicketPickUp.setText(String.format("提货券：%s", FormatUtils.formatAmount(data.getDeliveryTicketBalance())));

        // to sign
        showSign(!data.isSigned());

        // Only a user who is signed and has a fund password gets this item, and the flag limits it
        // to one insertion across refreshes. It goes in at position 6, so mListData must already
        // hold at least six items or add throws IndexOutOfBoundsException. With entries at
        // positions 0 to 5 and beyond, the new item becomes the seventh and shifts the rest down
        // by one.
        if (data.isSigned() && data.hasPropertyPwd() && !isShowedChangePwdProperty) {
            isShowedChangePwdProperty = true;
            mListData.add(6, new ResMyItemModel(ResMyItemModel.ID_CHANGE_PWD_PROPERTY, R.mipmap.icon_my_change_pwd_property, "修改资金密码"));
            mAdapter.setDatas(mListData);
        }
    }

    /**
     * Acts only while a refresh is running, so calling it after a load the user did not pull for
     * changes nothing.
     */
    public void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLogoutFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogoutSuccess() {
        Toast.makeText(mActivity, "已退出登录", Toast.LENGTH_SHORT).show();
        AppRouter.routeToMain(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenterLogout != null) {
            mPresenterLogout.destroy();
        }
        if (mPresenterSignInfo != null) {
            mPresenterSignInfo.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void jump(int id) {
        // The base class handles the id first; this override only adds the logout action.
        super.jump(id);

        // logout item
        if (ResMyItemModel.ID_LOGOUT == id) {
            if (mPresenterLogout == null) {
                mPresenterLogout = new LogoutPresenterImpl(this);
            }
            mPresenterLogout.logout();
        }
    }

    @Override
    protected void initItemList() {
        super.initItemList();
        // Appended after the base items, so logout sits at the end of the menu.
        mListData.add(new ResMyItemModel(ResMyItemModel.ID_LOGOUT, R.mipmap.icon_my_logout, "退出登录"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPropertyPwdSetSuccess(PropertyPwdSetSuccessEvent event) {
        getAppPresenter().start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignedSuccess(SignedSuccessEvent event) {
        getAppPresenter().start();
    }

    @Override
    public void onIsSignFirstFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The sign-first check ends in one of these callbacks: an error toast, a dialog asking the
     * user to sign first, or the transfer-out amount screen.
     */
    @Override
    public void onIsSignFirst() {
        DialogShowUtils.showDialogSignFirst(getActivity());
    }

    @Override
    public void onIsNotSignFirst() {
        AppRouter.routeToMyTransferOutAmount(getActivity());
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_my;
    }

    @Override
    public boolean onHandleBack(String s) {
        return false;
    }
}
