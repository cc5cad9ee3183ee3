/*
 * Hosts an AddressFragment built from the intent's address and type extras, and closes itself once
 * a save succeeds. It registers on the default EventBus in initView and unregisters in onDestroy.
 * While it is registered, any posted AddressSaveSuccessEvent ends the activity on the main thread.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.event.AddressSaveSuccessEvent;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_biz_my.fragment.AddressFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/pick_up_address_add")
public class AddressAddActivity extends BaibeiBaseActivity {
    @Override
    protected int getContextView() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // Both extras may be absent, and then the fragment receives null for each.
        ResAddrssModel resAddrssModel = getIntent().getParcelableExtra("address");
        AddressFragment addressFragment = AddressFragment.newInstance(resAddrssModel, getIntent().getStringExtra("type"));
        // commitNow runs the replace at once instead of queueing it, so the fragment is attached
        // before this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, addressFragment).commitNow();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets finish() run on the UI thread even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddAddrSuccess(AddressSaveSuccessEvent event) {
        finish();
    }
}
