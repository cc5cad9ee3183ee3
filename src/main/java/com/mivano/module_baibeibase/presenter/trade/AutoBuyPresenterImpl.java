/*
 * Loads, validates and saves auto-buy settings and toggles the auto-buy switch, reading all input
 * from the view at call time and reporting back through the view's callbacks. The pre methods run
 * the local checks and then call the request methods. Enabling stops at the protocol dialog, and a
 * buy count above one stops at a code -2 warning, so neither path sends a request. Other failures
 * use code -1.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.baibei.sdk.ApiException;
import com.baibei.sdk.Empty;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ReqAutoBuyInfoModel;
import com.mivano.module_baibeibase.model.ResAutoBuyInfoModel;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;

public class AutoBuyPresenterImpl extends BasePresenter<AutoBuyContract.View> implements AutoBuyContract.Presenter {
    protected ITradeApi mTradeApi = BaibeiApi.getInstance().getTradeApi();
    public AutoBuyPresenterImpl(AutoBuyContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // Opening the screen loads the saved settings first.
        getAutoBuyInfo();
    }

    @Override
    public void preChangeAutoBuySwitch() {
        // 获取View上的开关状态
        String onOff = mView.getSwitchStatus();
        // An empty status means nothing is loaded yet, so a toast is shown and nothing is sent.
        if(TextUtils.isEmpty(onOff)){
            Toast.makeText(mContext, "数据未加载！请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        // 若要开启，必须存在用户签约
        if("on".equals(onOff)){
            // Enabling needs a signed user: unsigned users go to the signing screen and signed
            // users see the protocol dialog, and neither path sends a request.
            UserInfo user = SessionManager.getDefault().getUser();
            if(!user.isSigned()){
                AppRouter.routeToMySigned(mContext);
                return;
            }
            // 显示协议同意提示框
            mView.showProtocolDialog();
        }else{
            // Any status other than "on", such as "off", is sent straight away with no further
            // checks.
            changeAutoBuySwitch();
        }
    }

    @Override
    public void changeAutoBuySwitch() {
        // The status is read again from the view, so the value sent is whatever the view shows
        // when this runs.
        String onOff = mView.getSwitchStatus();
        createObservable(mTradeApi.changeAutoBuySwitch(onOff))
                .subscribe(new BaibeiApiDefaultObserver<Empty, AutoBuyContract.View>(mView) {
                    @Override
                    public void onError(ApiException exception) {
                        // Server code -409 reaches the view as code -2 with the server message,
                        // which separates it from ordinary -1 failures. With no view attached it
                        // goes to the generic path.
                        if("-409".equals(exception.getCode()) && AutoBuyPresenterImpl.this.mView != null){
                            AutoBuyPresenterImpl.this.mView.onChangeAutoBuySwitchFailed(-2, exception.getMessage());
                        }else{
                            onError(exception.getMessage());
                        }
                    }

                    @Override
                    protected void onError(@NonNull AutoBuyContract.View view, String msg) {
                        view.onChangeAutoBuySwitchFailed(-1, msg);
                    }

                    @Override
                    protected void accept(@NonNull AutoBuyContract.View view, Empty bool) {
                        view.onChangeAutoBuySwitchSuccess();
                    }
                });
    }

    @Override
    public void preSaveAutoBuyInfo() {
        ReqAutoBuyInfoModel model = mView.getReqAutoBuyInfoModel();
        if(model == null){
            Toast.makeText(mContext, "请求参数为空！请重试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Fields are checked in a fixed order: id, buy price, buy count, sell price, sell count.
        // The first null field stops validation with its own message.
        boolean notEmpty = UserCheckerUtils.checkNotNull(model.id, "商品ID为空！请退出重试");
        if(!notEmpty)return;

        notEmpty = UserCheckerUtils.checkNotNull(model.autoBuyPrice, "购买价格不能为空");
        if(!notEmpty)return;

        notEmpty = UserCheckerUtils.checkNotNull(model.autoBuyCount, "购买数量不能为空");
        if(!notEmpty)return;

        notEmpty = UserCheckerUtils.checkNotNull(model.autoSellPrice, "售卖价格不能为空");
        if(!notEmpty)return;

        notEmpty = UserCheckerUtils.checkNotNull(model.autoSellCount, "售卖数量不能为空");
        if(!notEmpty)return;

        // Only null is rejected above, so text that is no integer, such as "" or "1.5", counts as
        // 0 and gets the range message.
        int autoBuyCount;
        try {
            autoBuyCount = Integer.parseInt(model.autoBuyCount);
        } catch (NumberFormatException e) {
            autoBuyCount = 0;
        }
        // For example, "10000" fails the upper bound and "0" fails the lower, both with code -1;
        // prices get no range check.
        if(autoBuyCount < 1 || autoBuyCount > 9999){
            mView.onSaveAutoBuyInfoFailed(-1, "请输入1~9999之间的数字");
            return;
        }

        int autoSellCount;
        try {
            autoSellCount = Integer.parseInt(model.autoSellCount);
        } catch (NumberFormatException e) {
            autoSellCount = 0;
        }
        if(autoSellCount < 1 || autoSellCount > 9999){
            mView.onSaveAutoBuyInfoFailed(-1, "请输入1~9999之间的数字");
            return;
        }

        // A buy count of exactly 1 saves at once. Any larger count, for example 3, gets code -2
        // with a notice, and save is not called.
        if(autoBuyCount > 1){
            mView.onSaveAutoBuyInfoFailed(-2, "仅限当日前1手仓单可获得特价仓单配售，超出部分不予奖励。请知悉！");
        }else{
            saveAutoBuyInfo();
        }
    }

    @Override
    public void saveAutoBuyInfo() {
        // The model is read again and is not null-checked here, so direct callers need the view to
        // return one. Arguments go in the order buy count, buy price, sell count, sell price, id.
        ReqAutoBuyInfoModel model = mView.getReqAutoBuyInfoModel();
        createObservable(mTradeApi.saveAutoBuyInfo(model.autoBuyCount, model.autoBuyPrice, model.autoSellCount, model.autoSellPrice, model.id))
                .subscribe(new BaibeiApiDefaultObserver<Empty, AutoBuyContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AutoBuyContract.View view, String msg) {
                        view.onSaveAutoBuyInfoFailed(-1, msg);
                    }

                    @Override
                    protected void accept(@NonNull AutoBuyContract.View view, Empty bool) {
                        view.onSaveAutoBuyInfoSuccess();
                    }
                });
    }

    @Override
    public void getAutoBuyInfo() {
        createObservable(mTradeApi.getAutoBuyInfo())
                .subscribe(new BaibeiApiDefaultObserver<ResAutoBuyInfoModel, AutoBuyContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AutoBuyContract.View view, String msg) {
                        view.onGetAutoBuyInfoFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull AutoBuyContract.View view, ResAutoBuyInfoModel data) {
                        view.onGetAutoBuyInfoSuccess(data);
                    }
                });
    }
}
