/*
 * Runs sign-up. It sends an SMS code while a countdown runs, validates the form, then registers
 * through the user API and logs in with the same phone and password in one chain. On success it
 * stores the token, posts a RegisterEvent on the default EventBus and routes to the main screen.
 * mIsSend ties sendSMSCode, its error callback and cancelSmsCode together.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.event.RegisterEvent;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.XSMSCountDownTimer;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;
import com.mivano.module_base.utils.Logger;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenterImpl extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    protected XSMSCountDownTimer mSMSCountDownTimer = new XSMSCountDownTimer();
    private ISMSApi mSMSApi = getApiProvider().getSMSApi();
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public RegisterPresenterImpl(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
        mSMSCountDownTimer.cancel();
        // After the timer is cancelled, cancelSmsCode also clears the flag and calls
        // cancelRequest, but only if a send is still flagged.
        cancelSmsCode();
    }

    /**
     * Set when a send passes the phone check. It is cleared on send failure or cancel, and success
     * leaves it set.
     */
    private boolean mIsSend;

    @Override
    public void sendSMSCode() {
        String phone = mView.getPhone();
        if (!UserCheckerUtils.checkMobileIsValidV2(phone)) {
            return;
        }
        mIsSend = true;
        mSMSCountDownTimer.cancel();
        mSMSCountDownTimer.start(mView);
        //验证码的type
        String type = "1";
        createObservable(mSMSApi.sendSMS(phone, type))
                .subscribe(new BaibeiApiDefaultObserver<Empty, RegisterContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull RegisterContract.View view, String msg) {
                        Logger.e("发送验证码失败 msg = " + msg);
                        // Resetting here lets the user request a new code.
                        mIsSend = false;
                        mSMSCountDownTimer.cancel();
                        view.onSmsFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull RegisterContract.View view, Empty data) {
                        Logger.i("发送验证码成功");
                        Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();
                        view.onSmsSuccess();
                    }
                });
    }

    @Override
    public void register() {
        final String username = mView.getUsername();
        final String mobile = mView.getPhone();
        final String smsCode = mView.getSMSCode();
        final String pwd = mView.getPwd();
        final String pwdAgain = mView.getPwdAgain();
        // A null invite code is replaced with "" before the checks below.
        final String inviteCode = mView.getCodeInvite() != null ? mView.getCodeInvite() : "";
        //注册
        if (!UserCheckerUtils.checkUsernameIsValidV2(username)) {
            return;
        }
        if (!UserCheckerUtils.checkMobileIsValidV2(mobile)) {
            return;
        }
        if (!UserCheckerUtils.checkNotNull(smsCode, "验证码不能为空")) {
            return;
        }
        if (!UserCheckerUtils.checkPwdIsValidV2(pwd)) {
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            Toast.makeText(mContext, "两次密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!UserCheckerUtils.checkNotNull(inviteCode, "邀请码不能为空")) {
            return;
        }

        // 注册成功后直接登录
        createObservable(mUserApi.register(mobile, smsCode, inviteCode, pwd, username, pwdAgain))
                .flatMap(new Function<TokenInfo, ObservableSource<TokenInfo>>() {
                    @Override
                    public ObservableSource<TokenInfo> apply(TokenInfo tokenInfo) throws Exception {
                        // The inner login is wrapped by createObservable in the same way as the
                        // outer register call.
                        return createObservable(mUserApi.login(mobile, pwd));
                    }
                })
                .subscribe(new BaibeiApiDefaultObserver<TokenInfo, RegisterContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull RegisterContract.View view, String msg) {
                        view.onRegisterFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull RegisterContract.View view, TokenInfo info) {
                        // The token is saved before the event is posted and before routing, so
                        // listeners and the main screen see a logged-in user.
                        LoginUtils.login(info);
                        EventBus.getDefault().post(new RegisterEvent());
                        AppRouter.routeToMain(mContext,true);
                        view.onRegisterSuccess();
                    }
                });

    }


    /**
     * 取消验证码
     */
    @Override
    public void cancelSmsCode() {
        if (mIsSend) {//如果没有发送，不需要取消
            // Uses the same cancel steps as the forgot-password flow: finish, onFinish, clear the
            // flag, cancelRequest. Nothing happens when no send is flagged.
            mSMSCountDownTimer.finish();
            mSMSCountDownTimer.onFinish();
            mIsSend = false;
            cancelRequest();
        }
    }

    @Override
    public void getInviteCode() {
    }
}
