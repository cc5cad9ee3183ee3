/*
 * Defines the contract between an address add-or-edit screen and its presenter. The view supplies
 * the entered address and a type string, and receives the save and region-loading outcomes.
 */
package com.mivano.module_baibeibase.presenter.address;

import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;
import com.mivano.module_widget.dialog.LocationProvinceInfoModel;

import java.util.List;

public class AddressAddContract {

    public interface View extends IAppPresenterView {

        ResAddrssModel getAddressInfo();

        String getType();

        void onUpdateAddressSuccess();

        /**
         * code tells the source of the failure: the presenter uses 1 to 3 for field checks and -1
         * for request errors.
         */
        void onUpdateAddressFailed(int code, String errMsg);

        void onLoadAreaDataFailed(String msg);

        void onLoadAreaDataSuccess(List<LocationProvinceInfoModel> data);

    }

    public interface Presenter extends IAppPresenter{

        void addAddress();

    }


}
