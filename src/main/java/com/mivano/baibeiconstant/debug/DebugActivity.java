/*
 * Debug screen that lists build and environment facts and lets a tester switch the API base URL
 * and request parameters to local settings. Both switches write straight into static ApiConstant
 * fields. The URL switch also copies the edited address, resets BaibeiApi and routes back to the
 * main screen, while the params switch only changes its flag. The info rows are collected into
 * mListData and shown through a small RecyclerView adapter whose row views are bound by
 * ButterKnife.
 */
package com.mivano.baibeiconstant.debug;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.baibeiconstant.R;
import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.model.DebugInfoModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;
import com.mivano.module_base.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/debug")
public class DebugActivity extends BaibeiBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_url)
    EditText mEtUrl;
    @BindView(R.id.s_url)
    Switch mSUrl;
    @BindView(R.id.s_params)
    Switch mSParams;

    AbsBaseAdapter mAdapter;
    List<DebugInfoModel> mListData = new ArrayList<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mAdapter = new DebugAdapter(mListData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //切换本地调试
        mSUrl.setChecked(ApiConstant.sIsApiUrlLocalDebug);
        mSParams.setChecked(ApiConstant.sIsApiParamsLocalDebug);

        mSUrl.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Toggling either way stores the field's current text as the local base URL, and does
            // so before BaibeiApi.reset(), so anything reading ApiConstant afterwards sees the new
            // address.
            ApiConstant.sIsApiUrlLocalDebug = isChecked;
            ApiConstant.API_BASE_URL_LOCAL = mEtUrl.getText().toString();
            BaibeiApi.reset();
            AppRouter.routeToMain(DebugActivity.this, true);
        });
        mSParams.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Only the flag changes; no reset or navigation follows.
            ApiConstant.sIsApiParamsLocalDebug = isChecked;
        });
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        mEtUrl.setText(ApiConstant.API_BASE_URL_LOCAL);

        initListData();
        mAdapter.setDatas(mListData);
    }

    private void initListData() {
        DebugInfoModel itemData = new DebugInfoModel("isRelease：", "true");
        mListData.add(itemData);
        itemData = new DebugInfoModel("channel：", "" + ((BaibeiBaseApplication) BaibeiBaseApplication.sInstance).getChannel());
        mListData.add(itemData);
        itemData = new DebugInfoModel("version code", "" + PackageUtils.getVersionCode());
        mListData.add(itemData);
        itemData = new DebugInfoModel("version name：", "" + PackageUtils.getVersionName());
        mListData.add(itemData);
        itemData = new DebugInfoModel("member：", "001");
        mListData.add(itemData);
        itemData = new DebugInfoModel("host：", "https://host.example/");
        mListData.add(itemData);
        itemData = new DebugInfoModel("location address：", "" + BaibeiBaseApplication.sInstance.getString(R.string.path_game));
        mListData.add(itemData);
    }

    boolean isReboot = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When isReboot is true, closing this screen reopens the main screen through the router.
        if (isReboot) {
            AppRouter.routeToMain(this, true);
        }
    }

    public class DebugAdapter extends AbsBaseAdapter<DebugAdapter.Holder, DebugInfoModel> {
        public DebugAdapter(List<DebugInfoModel> datas) {
            super(datas);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position, DebugInfoModel model) {
            // Appending "" turns a null name or value into the visible text null instead of a
            // blank row.
            holder.mTvName.setText(model.name + "");
            holder.mTvValue.setText(model.value + "");
            holder.itemView.setOnClickListener(view -> {

            });
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for layout parameters but not attached, since RecyclerView
            // adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debug, parent, false);
            return new Holder(view);
        }

        public class Holder extends AbsBaseViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_value)
            TextView mTvValue;

            public Holder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_debug;
    }
}
