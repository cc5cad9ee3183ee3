/*
 * Defines the address list screen's contract. The presenter fetches the list, and the view gets
 * one of three outcomes: a non-empty list, an empty result or a failure message.
 */
package com.mivano.module_baibeibase.presenter.address;

import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public class AddressListContract {

    public interface View extends IAppPresenterView {

        void onGetAddressListSuccess(List<ResAddrssModel> data);
        void onGetAddressListEmpty();
        void onGetAddressListFailed(String errMsg);

    }

    public interface Presenter extends IAppPresenter{

        void getAddressList();

    }


}
