/*
 * Drives an outbound fund transfer. The view supplies a ReqPropertyTransferOutModel each time it
 * is asked. prePropertyTransferOut validates it and computes the amount received after the fee for
 * the confirm dialog, and propertyTransferOut submits the same fields through the user API. Local
 * checks report failure types 1 to 7 and server errors report -1. A successful transfer posts a
 * SignedSuccessEvent on the default EventBus before notifying the view.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.event.SignedSuccessEvent;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ReqPropertyTransferOutModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class PropertyTransferOutPresenterImpl extends BasePresenter<PropertyTransferOutContract.View> implements PropertyTransferOutContract.Presenter {
    /**
     * Taken from the BaibeiApi singleton rather than from the base class's api provider that some
     * other presenters use.
     */
    IUserApi mUserApi;

    public PropertyTransferOutPresenterImpl(PropertyTransferOutContract.View mView) {
        super(mView);
        mUserApi = BaibeiApi.getInstance().getUserApi();
    }

    @Override
    public void prePropertyTransferOut() {
        ReqPropertyTransferOutModel model = mView.getTransferOutInfo();
        // Validation reports its own failure, so this method only has to stop.
        if (checkInfoIsFailed(model)) {
            return;
        }
        // The received amount is orderAmt minus fee in exact decimal arithmetic. For example,
        // orderAmt "100.50" with fee 2.00 gives 98.50, and toPlainString keeps the result out of
        // exponent form.
        BigDecimal result = new BigDecimal(model.orderAmt).subtract(model.fee);
        mView.onShowTransferOutConfirmDialog(model.orderAmt, model.fee.toPlainString(), result.toPlainString());
    }

    @Override
    public void propertyTransferOut() {
        // The model is read again and not revalidated, so callers are expected to run
        // prePropertyTransferOut and get the user's confirmation first.
        ReqPropertyTransferOutModel model = mView.getTransferOutInfo();
        Observable<String> observable =
                mUserApi.propertyTansferOut(model.orderAmt, model.receiveAccount, model.bankName, model.accountName, model.password);
        createObservable(observable).subscribe(new BaibeiApiDefaultObserver<String, PropertyTransferOutContract.View>(mView) {
            @Override
            protected void onError(@NonNull PropertyTransferOutContract.View view, String msg) {
                // The type -1 separates server or network failures from the local validation types
                // 1 to 7.
                view.onPropertyTransferOutFailed(-1, msg);
            }

            @Override
            protected void accept(@NonNull PropertyTransferOutContract.View view, String s) {
                // The event is posted before the view callback, so subscribers are notified before
                // the view reacts to the success.
                EventBus.getDefault().post(new SignedSuccessEvent());
                view.onPropertyTransferOutSuccess(s);
            }
        });
    }

    /**
     * Returns true on the first check that fails, in a fixed order. A null model only shows a
     * toast and makes no view callback. After that come account name, receiving account, bank
     * name, amount text, minimum amount, balance and password, as types 1 to 7.
     */
    private boolean checkInfoIsFailed(ReqPropertyTransferOutModel model) {
        if (model == null) {
            Toast.makeText(mContext, "参数为空！", Toast.LENGTH_SHORT).show();
            return true;
        }

        if (TextUtils.isEmpty(model.accountName)) {
            mView.onPropertyTransferOutFailed(1, "收款账户信息未获取，请重新进入");
            return true;
        }

        if (TextUtils.isEmpty(model.receiveAccount)) {
            mView.onPropertyTransferOutFailed(2, "收款账户信息未获取，请重新进入");
            return true;
        }

        if (TextUtils.isEmpty(model.bankName)) {
            mView.onPropertyTransferOutFailed(3, "收款账户信息未获取，请重新进入");
            return true;
        }

        if (TextUtils.isEmpty(model.orderAmt)) {
            mView.onPropertyTransferOutFailed(4, "请填写转账金额");
            return true;
        }

        // An amount equal to the limit is rejected as well, because the comparison is
        // less-or-equal. Text that is no number, such as a lone decimal point, counts as 0.
        float amount;
        try {
            amount = Float.parseFloat(model.orderAmt);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= AppConfig.getFeeMinLimit()) {
            mView.onPropertyTransferOutFailed(5, "请输入金额，需大于2元");
            return true;
        }

        // An amount equal to the balance passes, and only a negative remainder fails. A missing
        // balance counts as none.
        if (TextUtils.isEmpty(model.balance) || (Float.parseFloat(model.balance) - amount) < 0) {
            mView.onPropertyTransferOutFailed(6, "余额不足");
            return true;
        }

        if (TextUtils.isEmpty(model.password)) {
            mView.onPropertyTransferOutFailed(7, "请填写资金密码");
            return true;
        }

        return false;
    }
}
