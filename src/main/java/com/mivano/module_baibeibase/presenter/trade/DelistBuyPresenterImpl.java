/*
 * When started, fetches the valid delist count for the view's product and passes it to the view,
 * keeping the last value received in validCount.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class DelistBuyPresenterImpl extends BasePresenter<DelistBuyContract.View> implements DelistBuyContract.Presenter {
    protected ITradeApi mTradeApi = BaibeiApi.getInstance().getTradeApi();
    private int validCount;
    public DelistBuyPresenterImpl(DelistBuyContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getDelistCountValid();
    }

    @Override
    public void getDelistCountValid() {
        // Without a product trade number no request is made; a toast is shown and the view gets no
        // callback.
        if(TextUtils.isEmpty(mView.getReqProductTradeNo())){
            Toast.makeText(mContext, "商品编码为空！未知异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the product trade number with the view's count-valid type; the response body is
        // the count as an Integer.
        createObservable(mTradeApi.getDelistTradeCountValid(mView.getReqProductTradeNo(), mView.getReqDelistCountValidType()))
                .subscribe(new BaibeiApiDefaultObserver<Integer, DelistBuyContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull DelistBuyContract.View view, String msg) {
                        view.onGetDelistCountValidFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull DelistBuyContract.View view, Integer data) {
                        // The count is stored before the view is told, so validCount already holds
                        // the new value during onGetDelistCountValidSuccess.
                        validCount = data;
                        view.onGetDelistCountValidSuccess(data);
                    }
                });
    }
}
