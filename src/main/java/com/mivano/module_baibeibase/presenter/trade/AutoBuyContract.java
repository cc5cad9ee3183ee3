/*
 * Contract for the auto-buy settings screen: the view supplies the switch state and the request
 * model, and the presenter loads, validates and saves the settings and toggles the switch.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.model.ReqAutoBuyInfoModel;
import com.mivano.module_baibeibase.model.ResAutoBuyInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface AutoBuyContract {
    interface View extends IAppPresenterView{
        ReqAutoBuyInfoModel getReqAutoBuyInfoModel();
        /**
         * The presenter reads this before toggling; an empty value means the settings are not
         * loaded yet, and "on" means the user wants to enable auto-buy.
         */
        String getSwitchStatus();

        void onChangeAutoBuySwitchFailed(int code, String msg);
        void onChangeAutoBuySwitchSuccess();
        void onSaveAutoBuyInfoFailed(int code, String msg);
        void onSaveAutoBuyInfoSuccess();
        void onGetAutoBuyInfoSuccess(ResAutoBuyInfoModel data);
        void onGetAutoBuyInfoFailed(String msg);

        void showProtocolDialog();
    }

    interface Presenter extends IAppPresenter{
        void getAutoBuyInfo();
        void saveAutoBuyInfo();
        void preSaveAutoBuyInfo();

        void preChangeAutoBuySwitch();
        void changeAutoBuySwitch();
    }
}
