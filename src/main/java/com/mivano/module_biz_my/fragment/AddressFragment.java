/*
 * Shows an edit form for one receiving address (name, mobile, detail text and a province/city/area
 * choice) and hands it to an address presenter for saving. newInstance stores an optional address
 * and a type string in the arguments. initSubData reads them and starts the presenter, whose
 * area-load callbacks build the selection dialog and make the second setAddrView call. The
 * isLoadCompled flag lets the form fill only after both have happened. mAddressInfo is the one
 * shared model: the dialog writes the region into it, getAddressInfo copies the text fields into
 * it, and after a successful save it is posted on the EventBus with the type.
 */
package com.mivano.module_biz_my.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rae.widget.dialog.impl.ProvinceSelectionDialog;
import com.mivano.module_biz_my.R;
import com.mivano.module_biz_my.R2;
import com.mivano.module_baibeibase.event.AddressSaveSuccessEvent;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.address.AddressAddContract;
import com.mivano.module_baibeibase.presenter.address.AddressAddPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_widget.dialog.AddrSelDialog;
import com.mivano.module_widget.dialog.LocationProvinceInfoModel;
import com.mivano.module_widget.et.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressFragment extends BaibeiBaseFragment implements AddressAddContract.View {
    AddressAddContract.Presenter mPresenter;

    @BindView(R2.id.cet_name)
    ClearEditText mEtName;
    @BindView(R2.id.cet_mobile)
    ClearEditText mEtMobile;
    @BindView(R2.id.tv_area)
    TextView mTvArea;

    @BindView(R2.id.cet_address_detail)
    ClearEditText mEtAddrDetail;

    /**
     * Model edited in place; when no address was passed an empty one is created, so edits and
     * saves always target this object.
     */
    ResAddrssModel mAddressInfo;
    /**
     * Stays null until the area list loads successfully; while it is null, onClickArea only shows
     * the not-ready toast.
     */
    private AddrSelDialog mProvinceSelectionDialog;
    private String mType;

    /**
     * A null address is simply not stored, and initSubData then creates an empty model so the form
     * opens blank; type is passed through unchanged and echoed in the save event.
     */
    public static AddressFragment newInstance(ResAddrssModel addressModel, String type) {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        if (addressModel != null) {
            bundle.putParcelable("address", addressModel);
        }
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Creates the presenter on first call; onClickSave and the other callbacks use mPresenter
        // directly, so this must have run first, which initSubData ensures.
        if (mPresenter == null) {
            mPresenter = new AddressAddPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initSubData() {
        // The type is read before start(), so getType has a value from then on.
        mType = getArguments().getString("type");
        getAppPresenter().start();
        mAddressInfo = getArguments().getParcelable("address");
        if (mAddressInfo == null) {
            mAddressInfo = new ResAddrssModel();
        }
        setAddrView();

    }

    /**
     * setAddrView is called twice, from initSubData and from the area load's callback. The first
     * call, whichever it is, only sets this flag; only the second fills the views.
     */
    boolean isLoadCompled;

    private void setAddrView() {
        if (!isLoadCompled) {
            isLoadCompled = true;
            return;
        }
        // Covers the case where the model is still null when this fill runs.
        checkAddressInfo();
        mEtName.setText(TextUtils.isEmpty(mAddressInfo.getReceivingName()) ? "" : mAddressInfo.getReceivingName());
        mEtMobile.setText(TextUtils.isEmpty(mAddressInfo.getReceivingMobile()) ? "" : mAddressInfo.getReceivingMobile());
        mEtAddrDetail.setText(TextUtils.isEmpty(mAddressInfo.getReceivingAddress()) ? "" : mAddressInfo.getReceivingAddress());


        // An empty province shows the placeholder in the placeholder colour; otherwise the three
        // parts are joined with single spaces, the same form onClickArea later splits apart.
        if (TextUtils.isEmpty(mAddressInfo.getProvince())) {
            mTvArea.setText("地区");
            mTvArea.setTextColor(Color.parseColor("#979797"));
        } else {
            String area = String.format("%s %s %s", mAddressInfo.getProvince(), mAddressInfo.getCity(), mAddressInfo.getArea());
            mTvArea.setText(area);
            mTvArea.setTextColor(Color.parseColor("#303030"));
        }

    }

    @Override
    protected int getContextView() {
        return R.layout.fm_address;
    }

    @OnClick(R2.id.ll_area)
    public void onClickArea() {

        if (mAddressInfo == null) {
            Toast.makeText(getActivity(), "地址信息未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mProvinceSelectionDialog != null) {

            // Recovers the current region from the label text rather than the model. Example: "A B
            // C" gives province A, second B, third C; the one-token placeholder or a two-token
            // text leaves all three null, so the dialog gets no preselection; with "A B C D" the
            // third slot ends up holding D.
            String provinceArea = mTvArea.getText().toString();
            String[] s = provinceArea.split(" ");
            String province = null;
            String firstArea = null;
            String secondArea = null;
            String thirdArea = null;

            for (int i = 0; i < s.length; i++) {
                if (i == 0) {
                    firstArea = s[i];
                } else if (i == 1) {
                    secondArea = s[i];
                } else {
                    thirdArea = s[i];
                }
            }
            if (s.length < 3) {
                secondArea = null;
                thirdArea = null;
            } else {
                province = firstArea;
            }

            mProvinceSelectionDialog.invalidate(province, secondArea, thirdArea);

            mProvinceSelectionDialog.show();

        } else {
            Toast.makeText(getActivity(), "省市数据尚未准备好", Toast.LENGTH_SHORT).show();
        }

    }


    @OnClick(R2.id.btn_save)
    public void onClickSave() {
        mPresenter.addAddress();
    }


    @Override
    public String getType() {
        return mType;
    }

    @Override
    public ResAddrssModel getAddressInfo() {
        // Copies the current text of the three edit fields into mAddressInfo and returns that same
        // object; province, city and area are not read from the screen here but stay as the dialog
        // last set them.
        checkAddressInfo();
        mAddressInfo.setReceivingName(mEtName.getText().toString());
        mAddressInfo.setReceivingMobile(mEtMobile.getText().toString());
        mAddressInfo.setReceivingAddress(mEtAddrDetail.getText().toString());
        return mAddressInfo;
    }

    @Override
    public void onUpdateAddressSuccess() {
        // Posts the model as last edited together with the type taken from the arguments.
        EventBus.getDefault().post(new AddressSaveSuccessEvent(mAddressInfo, mType));
    }

    @Override
    public void onUpdateAddressFailed(int actionId, String error) {
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onLoadAreaDataFailed(String error) {
        Toast.makeText(getActivity(), "地址读取错误", Toast.LENGTH_SHORT).show();
        // The form is filled all the same, so saving keeps the loaded name, mobile and detail.
        setAddrView();
    }

    @Override
    public void onLoadAreaDataSuccess(List<LocationProvinceInfoModel> areaList) {
        setAddrView();

        // The dialog is built only on success, so after a failed load tapping the area row keeps
        // showing the not-ready toast.
        mProvinceSelectionDialog = new AddrSelDialog(getContext(), areaList);
        mProvinceSelectionDialog.setOnDismissListener(new ProvinceSelectionDialog.ProvinceSelectionDismissListener() {
            @Override
            public void onDismiss(String province, String city, String area, String provinceCode,
                                  String cityCode, String areaCode) {
                // Writes the choice both to the label, in the space-joined form onClickArea
                // parses, and to the model that save sends; the three codes passed in are not
                // kept.
                String addr = String.format("%s %s %s", province, city, area);
                mTvArea.setText(addr);
                checkAddressInfo();
                mAddressInfo.setProvince(province);
                mAddressInfo.setCity(city);
                mAddressInfo.setArea(area);
                mTvArea.setTextColor(Color.parseColor("#303030"));

            }
        });
    }


    private void checkAddressInfo() {
        if (mAddressInfo == null) {
            mAddressInfo = new ResAddrssModel();
        }
    }

    @Override
    public boolean onHandleBack(String data) {
        return false;
    }
}
