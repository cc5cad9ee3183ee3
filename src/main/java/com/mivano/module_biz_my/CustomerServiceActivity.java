/*
 * Shows customer-service contact details and lets the user open a chat or the phone dialer with
 * them. The presenter's success callback stores a ResCustomerServiceInfo and fills both labels.
 * Until then mCustomerServiceInfo is null, and both tap handlers only show a toast. The phone path
 * can also be re-entered from onRequestPermissionsResult when a request made under
 * REQUEST_CALL_PERMISSION returns.
 */
package com.mivano.module_biz_my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rae.widget.dialog.DialogBuilder;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.CustomerServiceContract;
import com.mivano.module_baibeibase.presenter.user.CustomerServicePresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.utils.ThirdAppUtils;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/my/customer_service")
public class CustomerServiceActivity extends BaibeiBaseActivity
        implements CustomerServiceContract.View {

    @BindView(R2.id.tb)
    XTitleBar mTitleBar;

    @BindView(R2.id.tv_qq)
    TextView mTvQQ;

    @BindView(R2.id.tv_tel)
    TextView mTvTel;

    CustomerServiceContract.Presenter mPresenter;

    /**
     * Null until onSuccessGetCustomerServiceInfo runs, and replaced as a whole on each later
     * success.
     */
    ResCustomerServiceInfo mCustomerServiceInfo;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (null == mPresenter) mPresenter = new CustomerServicePresenterImpl(this);
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.ll_qq)
    public void onClickQQ() {
        // The analytics event is recorded before any check, so taps are counted even when no data
        // has arrived or no client is installed.
        MobclickAgent.onEvent(this, "my_013001", "QQ");

        if (null == mCustomerServiceInfo || TextUtils.isEmpty(mCustomerServiceInfo.qq)) {
            Toast.makeText(this, "数据暂未请求到，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the client installed, a dialog with its negative button hidden explains why
        // nothing opens.
        if (!ThirdAppUtils.isQQClientAvailable(this)) {
            new DialogBuilder(getContext())
                    .negativeButtonHidden()
                    .setMessage("您的设备还未安装QQ客户端，不能进行临时会话！")
                    .show();
            return;
        }
        ThirdAppUtils.jumpToQQByPerson(this, mCustomerServiceInfo.qq);
    }

    @OnClick(R2.id.ll_tel)
    public void onClickTel() {
        MobclickAgent.onEvent(this, "my_013002", "电话");

        call();
    }

    /**
     * Shared by the request in checkReadPermission and the filter in onRequestPermissionsResult;
     * results carrying any other code are ignored.
     */
    public final static int REQUEST_CALL_PERMISSION = 10111;

    /**
     * Returns true only when the permission is already granted; otherwise it starts an
     * asynchronous request and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CALL_PERMISSION) return;
        // Only the first result is checked: a denial shows a toast, while a grant or an empty
        // permissions array leads to call().
        if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
        } else {
            call();
        }
    }

    public void call() {
        // Same guard as onClickQQ but on mobile instead of qq, so a response with only one of them
        // set enables only that action.
        if (null == mCustomerServiceInfo || TextUtils.isEmpty(mCustomerServiceInfo.mobile)) {
            Toast.makeText(this, "数据暂未请求到，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // it needs no permission. For example, mobile "123" gives "tel:123".
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCustomerServiceInfo.mobile)));
    }

    @Override
    public void onSuccessGetCustomerServiceInfo(ResCustomerServiceInfo model) {
        mCustomerServiceInfo = model;
        // The labels are set only here, so they change only after a successful response.
        mTvQQ.setText(String.format("QQ：%s", model.qq));
        mTvTel.setText(String.format("电话：%s", model.mobile));
    }

    @Override
    public void onFaildGetCustomerServiceInfo(String msg) {
        // On failure the stored info is left as it was, so an earlier loaded value still serves
        // the taps.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
