/*
 * Runs the forgot-password flow for two account kinds, chosen by the view's type. It sends an SMS
 * code while a countdown runs, resets the password through the user API and cancels a pending
 * code. The mIsSend flag is shared by sendSMSCode, its error callback and cancelSmsCode, so
 * cancelling only acts after a send has started. destroy stops the countdown.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.XSMSCountDownTimer;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;
import com.mivano.module_base.utils.Logger;

import io.reactivex.Observable;

public class ForgetPwdPresenterImpl extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    /**
     * Countdown shown while a code is pending. Each send cancels it and starts it again for the
     * view.
     */
    protected XSMSCountDownTimer mSMSCountDownTimer = new XSMSCountDownTimer();
    private ISMSApi mSMSApi = getApiProvider().getSMSApi();
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public ForgetPwdPresenterImpl(ForgetPwdContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
        mSMSCountDownTimer.cancel();
    }

    /**
     * Set once a send passes the phone check. It is cleared when that request fails or the code is
     * cancelled, but a successful send leaves it set.
     */
    private boolean mIsSend;

    @Override
    public void sendSMSCode() {
        String phone = mView.getPhone();
        if (!UserCheckerUtils.checkMobileIsValidV2(phone)) {
            return;
        }
        mIsSend = true;
        // The countdown is reset and started before the request goes out, so it is already running
        // while the SMS call is pending.
        mSMSCountDownTimer.cancel();
        mSMSCountDownTimer.start(mView);
        //验证码的type
        String type = mView.getType() == AppRouter.PARAMS_TYPE_FORGETPWD_LOGIN ? "2" : "5";
        createObservable(mSMSApi.sendSMS(phone, type))
                .subscribe(new BaibeiApiDefaultObserver<Empty, ForgetPwdContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ForgetPwdContract.View view, String msg) {
                        Logger.e("发送验证码失败 msg = " + msg);
                        // Clearing the flag and the countdown lets the user request again, and it
                        // makes cancelSmsCode do nothing afterwards.
                        mIsSend = false;
                        mSMSCountDownTimer.cancel();
                        view.onSmsFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull ForgetPwdContract.View view, Empty data) {
                        Logger.i("发送验证码成功");
                        Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();
                        view.onSmsSuccess();
                    }
                });
    }

    //通过type判断：一样的逻辑，不同的接口
    private Observable<Empty> getApiForType(int type, String phone, String pwd, String pwdSecond, String smsCode) {
        Observable<Empty> observable;
        // Both endpoints take the same four arguments. Only PARAMS_TYPE_FORGETPWD_LOGIN uses the
        // login reset, and any other type goes to the property reset.
        if (type == AppRouter.PARAMS_TYPE_FORGETPWD_LOGIN) {
            observable = mUserApi.forgetPwdLogin(phone, pwd, pwdSecond, smsCode);
        } else {
            observable = mUserApi.forgetPwdProperty(phone, pwd, pwdSecond, smsCode);
        }
        return observable;
    }

    @Override
    public void forgetPwd() {
        int type = mView.getType();
        String phone = mView.getPhone();
        String smsCode = mView.getSMSCode();
        String pwd = mView.getPwd();
        String pwdSecond = mView.getPwdSecond();

        // Checks run in this order: phone, code, password rule, then match. The first check to
        // fail returns without sending a request.
        if (!UserCheckerUtils.checkMobileIsValidV2(phone)) {
            return;
        }

        if (!UserCheckerUtils.checkNotNull(smsCode, "验证码不能为空")) {
            return;
        }

        if (!UserCheckerUtils.checkPwdIsValidV2(pwd)) {
            return;
        }


        if (!pwd.equals(pwdSecond)) {
            Toast.makeText(mContext, "两次密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        createObservable(getApiForType(type, phone, pwd, pwdSecond, smsCode))
                .subscribe(new BaibeiApiDefaultObserver<Empty, ForgetPwdContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ForgetPwdContract.View view, String msg) {
                        view.onResetPwdFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull ForgetPwdContract.View view, Empty data) {
                        view.onResetPwdSuccess();
                    }
                });
    }

    /**
     * 取消验证码
     */
    @Override
    public void cancelSmsCode() {
        // Ends the countdown with finish and then onFinish, clears the flag and calls
        // cancelRequest. When no send is flagged, nothing happens.
        if (mIsSend) {//如果没有发送，不需要取消
            mSMSCountDownTimer.finish();
            mSMSCountDownTimer.onFinish();
            mIsSend = false;
            cancelRequest();
        }
    }
}
