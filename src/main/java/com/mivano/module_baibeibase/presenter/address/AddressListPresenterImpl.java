/*
 * Loads the user's saved addresses. start triggers getAddressList, which sends the request through
 * createObservable. The reply is mapped to exactly one of the view's success, empty or failure
 * callbacks.
 */
package com.mivano.module_baibeibase.presenter.address;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.List;

public class AddressListPresenterImpl extends BasePresenter<AddressListContract.View> implements AddressListContract.Presenter {

    IUserApi mUserApi;

    public AddressListPresenterImpl(AddressListContract.View view) {
        super(view);
        // Fetched once at construction; each call to getAddressList issues a new request with this
        // client.
        mUserApi = BaibeiApi.getInstance().getUserApi();
    }

    @Override
    public void start() {
         getAddressList();
    }

    @Override
    public void getAddressList() {
        createObservable(mUserApi.getAddress())
                .subscribe(new BaibeiApiDefaultObserver<List<ResAddrssModel>, AddressListContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AddressListContract.View view, String error) {
                         view.onGetAddressListFailed(error);
                    }

                    @Override
                    protected void accept(@NonNull AddressListContract.View view, List<ResAddrssModel> resAddrssModels) {
                        // A null reply and a zero-length list both count as empty, so
                        // onGetAddressListSuccess only receives at least one address.
                        if (resAddrssModels != null && resAddrssModels.size() > 0) {
                            view.onGetAddressListSuccess(resAddrssModels);
                            return;
                        }
                        view.onGetAddressListEmpty();
                    }
                });
    }
}
