/*
 * Shows a single pick-up address, or an add form when there is none, and passes a chosen address
 * to other screens over EventBus. AddressListPresenterImpl reports through
 * onGetAddressListSuccess, which shows the first address, or onGetAddressListEmpty, which hides
 * the address card and places an AddressFragment in add mode. Tapping the card posts
 * AddressSelSuccessEvent with the current address and finishes; tapping edit opens the update
 * screen. A later AddressSaveSuccessEvent refreshes the card. The activity stays registered on the
 * event bus from initView until onDestroy.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.event.AddressSaveSuccessEvent;
import com.mivano.module_baibeibase.event.AddressSelSuccessEvent;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.address.AddressListContract;
import com.mivano.module_baibeibase.presenter.address.AddressListPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_biz_my.fragment.AddressFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/pick_up_address_list")
public class PickUpAddressListActivity extends BaibeiBaseActivity implements AddressListContract.View{

    @BindView(R2.id.cl_address_has)
    ConstraintLayout mClAddressHas;
    @BindView(R2.id.fl_address_add)
    FrameLayout mFlAddressAdd;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;

    AddressListContract.Presenter mPresenter;
    /**
     * The address currently shown. It is set only through setAddrView(ResAddrssModel) and is null
     * until the first address arrives.
     */
    ResAddrssModel mAddrModel;

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new AddressListPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_pick_up_address_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Registration lets onEventAddAddrSuccess receive events and is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.tv_edit)
    public void onCilckEdit() {
        // Passes the shown address with the "type_address_update" mode, so the next screen edits
        // it instead of adding a new one.
        AppRouter.routeToMyPickUpAddressAdd(this,mAddrModel, "type_address_update");
    }

    @OnClick(R2.id.cl_address_has)
    public void onClickAddress() {
        // Posts the current address to subscribers, then closes this screen.
        EventBus.getDefault().post(new AddressSelSuccessEvent(mAddrModel));
        finish();
    }

    @Override
    public void onGetAddressListEmpty() {
        mClAddressHas.setVisibility(View.GONE);
        mFlAddressAdd.setVisibility(View.VISIBLE);
        // A null address together with "type_address_add" puts the fragment in add mode. commitNow
        // applies the replacement right away instead of queueing it.
        AddressFragment fragment = AddressFragment.newInstance(null,"type_address_add");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,fragment).commitNow();
    }

    @Override
    public void onGetAddressListSuccess(List<ResAddrssModel> list) {
        // Only the first address in the list is displayed.
        setAddrView(list.get(0));
    }

    /**
     * Swaps the add container for the card, stores the model for the edit and select handlers,
     * then fills the text views.
     */
    private void setAddrView(ResAddrssModel addrssModel) {
        mFlAddressAdd.setVisibility(View.GONE);
        mClAddressHas.setVisibility(View.VISIBLE);
        mAddrModel = addrssModel;
        setAddrView();
    }

    private void setAddrView() {
        mTvName.setText(mAddrModel.getReceivingName());
        mTvMobile.setText(mAddrModel.getReceivingMobile());
        // Joined with no separators in the order province, city, area, then street address.
        String address = mAddrModel.getProvince()+mAddrModel.getCity()+mAddrModel.getArea()+mAddrModel.getReceivingAddress();
        mTvAddress.setText(address);
    }

    //--------------------------------------------------- bus event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddAddrSuccess(AddressSaveSuccessEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so the card can be updated directly
        // when an address is saved elsewhere.
        setAddrView(event.addrssModel);
    }

    @Override
    public void onGetAddressListFailed(String msg) {

    }
}
