/*
 * Contract for a pick-up screen. The view supplies the product trade number and hold type used to
 * load pick-up info. Later it supplies the filled-in ResPickUpInfoModel and address id used to
 * submit. Each presenter action reports back through its own success and failure callbacks.
 */
package com.mivano.module_baibeibase.presenter.pickup;

import com.mivano.module_baibeibase.model.ResPickUpInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface PickUpContract {
    public interface View extends IAppPresenterView{
        ResPickUpInfoModel getReqPickUpInfo();

        void onGetMyHoldPickUpInfoFailed(String msg);

        void onGetMyHoldPickUpInfoSuccess(ResPickUpInfoModel data);

        String getReqProductTradeNo();

        String getReqHoldType();

        String getAddressId();

        void onPickUpSuccess();

        void onPickUpFailed(String msg);
    }

    public interface Presenter extends IAppPresenter{
        void getMyHoldPickUpInfo();
        void pickUp();
    }
}
