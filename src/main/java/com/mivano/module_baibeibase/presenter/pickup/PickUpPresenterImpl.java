/*
 * Loads and submits a pick-up of held goods. start() immediately calls getMyHoldPickUpInfo, which
 * fetches the model for the view's product and hold type and passes it to the view. The view is
 * expected to hand the model back, with pickUpCount filled in, through getReqPickUpInfo. pickUp
 * then checks count, address and trade number against that model before sending.
 */
package com.mivano.module_baibeibase.presenter.pickup;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResPickUpInfoModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;

public class PickUpPresenterImpl extends BasePresenter<PickUpContract.View> implements PickUpContract.Presenter {

    /**
     * Taken from the BaibeiApi singleton directly, not from the base presenter's API provider.
     */
    protected ITradeApi mTradeApi = BaibeiApi.getInstance().getTradeApi();

    public PickUpPresenterImpl(PickUpContract.View view) {
        super(view);
    }

    @Override
    public void getMyHoldPickUpInfo() {

        String productTradeNo = mView.getReqProductTradeNo();
        // holdType is passed on unchecked; only the trade number must be present.
        String holdType = mView.getReqHoldType();
        // checkNotNull is given the message for the missing case; a false result skips the fetch.
        if(!UserCheckerUtils.checkNotNull(productTradeNo, "交易商品编码为空，请重新选择商品")) {
            return;
        }

        createObservable(mTradeApi.getPickUpInfo(productTradeNo, holdType))
                .subscribe(new BaibeiApiDefaultObserver<ResPickUpInfoModel, PickUpContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull PickUpContract.View view, String msg) {
                        view.onGetMyHoldPickUpInfoFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull PickUpContract.View view, ResPickUpInfoModel data) {
                        view.onGetMyHoldPickUpInfoSuccess(data);
                    }
                });
    }

    @Override
    public void pickUp() {
        ResPickUpInfoModel pickUpInfo = mView.getReqPickUpInfo();
        String addressId = mView.getAddressId();

        if(pickUpInfo == null){
            Toast.makeText(mContext, "提货参数为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // deliveryNum acts as an inclusive minimum and canDeliveryCount as an inclusive maximum.
        // With 5 and 20, counts 5 through 20 pass, while 4 and 21 are rejected.
        int minPickUp = pickUpInfo.deliveryNum;
        int maxPickUp = pickUpInfo.canDeliveryCount;
        int countPickUp = 0;
        {
            try{
                // A null, empty or non-numeric pickUpCount makes parseInt throw, so the method
                // stops with a toast before the address is even checked.
                countPickUp = Integer.parseInt(pickUpInfo.pickUpCount);
            }catch (Exception e){
                Toast.makeText(mContext, "提货数量有误", Toast.LENGTH_SHORT).show();
                return;
            }

            if(!UserCheckerUtils.checkNotNull(addressId, "请选择地址")){
                return;
            }

            if(!UserCheckerUtils.checkNotNull(pickUpInfo.productTradeNo, "交易商品编码为空")){
                return;
            }

            // Checked in order: address, trade number, minimum, then maximum; the first failure is
            // the only message shown.
            if(countPickUp < minPickUp) {
                Toast.makeText(mContext, "不足最小提货数量" + minPickUp, Toast.LENGTH_SHORT).show();
                return;
            }

            if(countPickUp > maxPickUp) {
                Toast.makeText(mContext, "提货数量不能超过可提数量", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The hold type comes from the model, not from the view. pickUpCount is sent as the
        // original string that parsed successfully, and the last argument is always null.
        createObservable(mTradeApi.pickUp(pickUpInfo.productTradeNo, pickUpInfo.holdType, pickUpInfo.pickUpCount + "", addressId, null))
                .subscribe(new BaibeiApiDefaultObserver<Empty, PickUpContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull PickUpContract.View view, String msg) {
                        view.onPickUpFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull PickUpContract.View view, Empty empty) {
                        view.onPickUpSuccess();
                    }
                });
    }

    @Override
    public void start() {
        getMyHoldPickUpInfo();
    }
}
