/*
 * Checks the amount the view entered against the item's exchangeable amount, then sends a single
 * exchange request and reports the result back to the view.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class ExchangeProductOptionPresenterImpl extends BasePresenter<ExchangeProductOptionContract.View> implements ExchangeProductOptionContract.Presenter {
    protected ITradeApi mTradeApi;

    public ExchangeProductOptionPresenterImpl(ExchangeProductOptionContract.View view) {
        super(view);
        mTradeApi = BaibeiApi.getInstance().getTradeApi();

    }

    @Override
    public void exchange() {
        // getChangeInfo must return an item. Its exchangenNum is the upper bound, and count is the
        // entered text that is about to be parsed.
        ResTradeExchangeProductListItemModel changeInfo = mView.getChangeInfo();
        int exchangenNum = changeInfo.exchangenNum;
        int changeNum = 0;
        // An empty or non-numeric count, such as "" or "2.5", stops here with a toast before any
        // request is sent.
        try{
            changeNum = Integer.parseInt(changeInfo.count);
        }catch (Exception e){
            Toast.makeText(mContext,"兑换数量有误",Toast.LENGTH_SHORT).show();
            return;
        }
        // The upper bound is checked before the lower one. With exchangenNum 5, "6" is rejected
        // here, "0" is rejected by the next check, and "3" is sent.
        if(changeNum>exchangenNum){
            Toast.makeText(mContext,"兑换数量不能超过可兑数量",Toast.LENGTH_SHORT).show();
            return;
        }
        if(changeNum<1){
            Toast.makeText(mContext,"兑换数量不能低于最小数量",Toast.LENGTH_SHORT).show();
            return;
        }
        // Both the id and the amount go out as strings, and the amount is the parsed number, so
        // "03" is sent as "3".
        createObservable(mTradeApi.exchangeProduct(changeInfo.id+"",changeNum+""))
                .subscribe(new BaibeiApiDefaultObserver<Empty, ExchangeProductOptionContract.View>(mView) {
            @Override
            protected void onError(@NonNull ExchangeProductOptionContract.View view, String msg) {
                view.onExchangeFailed(msg);
            }
            @Override
            protected void accept(@NonNull ExchangeProductOptionContract.View view, Empty data) {
                view.onExchangeSuccess();
            }
        });
    }

}
