/*
 * Shows one announcement in the web screen provided by BaibeiBaseWebActivity. initDataSub reads
 * the "id" and "from" extras, creates AnnoDetialPresenterImpl and requests the detail at once. The
 * presenter can read those values back through getId and getFrom. On success, the title is set
 * when it is non-empty, and the link and content go to the web fragment. On failure, the message
 * is shown as a toast.
 */
package com.mivano.module_biz_home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.presenter.home.AnnoDetailContract;
import com.mivano.module_baibeibase.presenter.home.AnnoDetialPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseWebActivity;

@Route(path = "/main/anno_detial")
public class AnnoDetialActivity extends BaibeiBaseWebActivity implements AnnoDetailContract.View {
    String mId;
    String mFrom;
    AnnoDetailContract.Presenter mPresenter;

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        super.initDataSub(savedInstanceState);
        // Both extras are stored before the presenter is created, so getId and getFrom already
        // return them when getAnnoDetail runs.
        mId = getIntent().getStringExtra("id");
        mFrom = getIntent().getStringExtra("from");
        mPresenter = new AnnoDetialPresenterImpl(this);
        mPresenter.getAnnoDetail();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected int getContextView() {
        return R.layout.activity_anno_detial;
    }

    @Override
    public String getFrom() {
        return mFrom;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void onGetAnnoDetailSuccess(ResAnnoItemModel data) {
        // An empty or null title keeps the screen's current title and mTitle.
        if (!TextUtils.isEmpty(data.title)) {
            setTitle(data.title);
            mTitle = data.title;
        }
        // Passes both the link and the inline content; which of them is shown is decided by
        // loadData.
        mWebViewFragment.loadData(data.link, data.content);
    }

    @Override
    public void onGetAnnoDetailFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for the presenter contract.
        return this;
    }
}
