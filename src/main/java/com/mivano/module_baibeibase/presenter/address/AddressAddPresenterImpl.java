/*
 * Drives the address add-or-edit screen. start loads the bundled region list from assets and hands
 * it to the view. addAddress reads the view's address and validates it, then sends either an add
 * or an update request depending on the view's type. Field failures and request errors both reach
 * the view through onUpdateAddressFailed, told apart by code.
 */
package com.mivano.module_baibeibase.presenter.address;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.baibei.basic.module.validator.PhoneValidator;
import com.baibei.sdk.Empty;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_widget.dialog.LocationProvinceInfoModel;

import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class AddressAddPresenterImpl extends BasePresenter<AddressAddContract.View> implements AddressAddContract.Presenter {

    /**
     * Created once per presenter and reused on every save to check the mobile number format.
     */
    private PhoneValidator mPhoneValidator = new PhoneValidator();
    IUserApi mUserApi;

    public AddressAddPresenterImpl(AddressAddContract.View view) {
        super(view);
        mUserApi = BaibeiApi.getInstance().getUserApi();
    }

    @Override
    public void addAddress() {
        ResAddrssModel info = mView.getAddressInfo();
        // Stops before any network call when a field is missing or invalid; the check has already
        // reported the reason to the view.
        if (checkAddressIsFailed(info)) return;
        createObservable(createApiBuyType(info, mView.getType()))
                .subscribe(new BaibeiApiDefaultObserver<Empty, AddressAddContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AddressAddContract.View view, String error) {
                        // Request failures use code -1, kept apart from the 1 to 3 codes of the
                        // field checks.
                        view.onUpdateAddressFailed(-1, error);
                    }

                    @Override
                    protected void accept(@NonNull AddressAddContract.View view, Empty resAddrssModels) {
                        view.onUpdateAddressSuccess();
                    }
                });
    }

    /**
     * Picks the endpoint from the type string. Exactly "type_address_add" creates a new address;
     * any other value, null included, updates the record identified by info.getId().
     */
    private Observable<Empty> createApiBuyType(ResAddrssModel info, String type) {
        if("type_address_add".equals(type)){
            return mUserApi.addAddress(info.getReceivingName(), info.getReceivingMobile(), info.getProvince(), info.getCity(), info.getArea(), info.getReceivingAddress());
        }
        return mUserApi.updateAddress(info.getId(), info.getReceivingName(), info.getReceivingMobile(), info.getProvince(), info.getCity(), info.getArea(), info.getReceivingAddress());
    }

    /**
     * Returns true on the first failing rule after telling the view, so an empty name is reported
     * even when the mobile is also empty. Codes: 1 for the name, 2 for a missing or malformed
     * mobile, 3 for an empty street line or area.
     */
    private boolean checkAddressIsFailed(ResAddrssModel info) {
        if (TextUtils.isEmpty(info.getReceivingName())) {
            mView.onUpdateAddressFailed(1, "请填写收货人姓名");
            return true;
        }
        if (TextUtils.isEmpty(info.getReceivingMobile())) {
            mView.onUpdateAddressFailed(2, "请填写手机号码");
            return true;
        }
        if (!mPhoneValidator.isMobile(info.getReceivingMobile())) {
            mView.onUpdateAddressFailed(2, "请填写正确的手机号码");
            return true;
        }
        // Province and city are not checked; only the area and the street line are required.
        if (TextUtils.isEmpty(info.getReceivingAddress()) || TextUtils.isEmpty(info.getArea())) {
            mView.onUpdateAddressFailed(3, "请填写收货地址");
            return true;
        }
        return false;
    }

    @Override
    public void start() {
        loadLocationData();
    }

    private void loadLocationData() {
        String json = readAssets("sph_district.json");
        if (json == null) {
            mView.onLoadAreaDataFailed("读取地区数据出错");
            return;
        }
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds LocationProvinceInfoModel
        // objects rather than untyped maps.
        List<LocationProvinceInfoModel> provinceModelList = gson.fromJson(json, new TypeToken<List<LocationProvinceInfoModel>>() {
        }.getType());
        mView.onLoadAreaDataSuccess(provinceModelList);
    }

    /**
     * 读取assets中的文件，失败时返回null
     */
    protected String readAssets(String fileName) {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        String result;
        try {
            inputStream = mContext.getResources().getAssets().open(fileName);
            // 读取输入流
            bufferedInputStream = new BufferedInputStream(inputStream);
            // Copies the asset into memory in 512-byte chunks; a 1300-byte file is read as 512,
            // 512 and 276 bytes, then read returns -1.
            byte[] buffer = new byte[512];
            int l = 0;
            byteArrayOutputStream = new ByteArrayOutputStream();
            // 将输入流中的所有字节读取到内存
            while ((l = bufferedInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, l);
            }
            // toString decodes the collected bytes with the platform default charset.
            result = byteArrayOutputStream.toString();
            // 关闭流
            bufferedInputStream.close();
            inputStream.close();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            // Any failure, such as a missing asset, yields null, which loadLocationData turns into
            // onLoadAreaDataFailed.
            result = null;
            e.printStackTrace();
        }
        return result;
    }
}
