/*
 * Submits the signing form. sign pulls a ReqSignModel from the view, validates it locally, then
 * sends its fields through the user API. Local failures carry types 1 to 5, and server errors
 * carry the server's code when it is numeric. On success a SignedSuccessEvent is posted before
 * onSignedSuccess is called.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.baibei.sdk.ApiException;
import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.event.SignedSuccessEvent;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ReqSignModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class SignedPresenterImpl extends BasePresenter<SignedContract.View> implements SignedContract.Presenter {
    IUserApi mUserApi;

    public SignedPresenterImpl(SignedContract.View mView) {
        super(mView);
        mUserApi = BaibeiApi.getInstance().getUserApi();
    }

    @Override
    public void sign() {
        ReqSignModel model = mView.getSignInfo();
        // The check reports its own failures, with two exceptions that make no view callback here:
        // a null model, which only shows a toast, and a bad mobile number.
        if (checkInfoIsFailed(model)) {
            return;
        }
        Observable<Empty> observable =
                mUserApi.sign(model.name, model.id, model.mobile, model.bankAccount, model.pwd, model.linkman, model.getSignTypeReq());
        createObservable(observable).subscribe(new BaibeiApiDefaultObserver<Empty, SignedContract.View>(mView) {
            @Override
            protected void onError(@NonNull SignedContract.View view, String msg) {
                // Fallback failure type for when only a message is available.
                view.onSignedFailed(-1, msg);
            }

            @Override
            public void onError(ApiException exception) {
                // Uses the presenter's own view field and reports nothing once that field is null.
                if (SignedPresenterImpl.this.mView == null) {
                    return;
                }
                try {
                    SignedPresenterImpl.this.mView.onSignedFailed(Integer.parseInt(exception.getCode()), exception.getMessage());
                } catch (Exception e) {
                    SignedPresenterImpl.this.mView.onSignedFailed(-1, exception.getMessage());
                }
            }

            @Override
            protected void accept(@NonNull SignedContract.View view, Empty empty) {
                EventBus.getDefault().post(new SignedSuccessEvent());
                view.onSignedSuccess();
            }
        });
    }

    private boolean checkInfoIsFailed(ReqSignModel model) {
        if (model == null) {
            Toast.makeText(mContext, "参数为空！", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(model.name)) {
            mView.onSignedFailed(1, "请填写真实名称");
            return true;
        }
        if (TextUtils.isEmpty(model.id)) {
            mView.onSignedFailed(2, "请填写证件号");
            return true;
        }
        if (!UserCheckerUtils.checkMobileIsValidV2(model.mobile)) {
            return true;
        }
        if (TextUtils.isEmpty(model.bankAccount)) {
            mView.onSignedFailed(3, "请输入银行卡号");
            return true;
        }
        if (TextUtils.isEmpty(model.pwd)) {
            mView.onSignedFailed(4, "请填写6位数字资金密码");
            return true;
        }
        // A linkman is required only for corporate signing; for other types an empty linkman still
        // passes.
        if (model.isCorporation()) {
            if (TextUtils.isEmpty(model.linkman)) {
                mView.onSignedFailed(5, "请填写联系人");
                return true;
            }
        }
        return false;
    }
}
