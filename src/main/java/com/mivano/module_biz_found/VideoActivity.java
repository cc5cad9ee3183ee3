/*
 * Plays one found video, reached through the /found/video_detial route with its id in the "id"
 * intent extra. initDataInner stores the id, and FoundItemDetailPresenterImpl can read it through
 * getId. On success, the callback sets the title bar text, loads the cover image into the player's
 * thumbnail and sets up the JzvdStd player with the video URL and title. On failure, it shows the
 * message as a toast. Back presses go to the player first, and pausing the activity releases all
 * videos.
 */
package com.mivano.module_biz_found;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResFoundVideoDetailModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.found.FoundItemDetailContract;
import com.mivano.module_baibeibase.presenter.found.FoundItemDetailPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_widget.titlebar.XTitleBar;

@Route(path = "/found/video_detial")
public class VideoActivity extends BaibeiBaseActivity implements FoundItemDetailContract.View {
    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.js_video)
    JzvdStd mVideo;

    FoundItemDetailContract.Presenter mPresenter;
    String mId;
    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new FoundItemDetailPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_video;
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // Stays null when the extra is absent.
        mId = getIntent().getStringExtra("id");
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void onGetArticleDetailSuccess(ResFoundVideoDetailModel data) {
        mTitleBar.setTextCentent(data.videoTitle);
        // The cover goes into the player's own thumbnail view, so it shows before playback begins.
        AppGlideModule.displayImg(data.videoIndex,mVideo.thumbImageView);
        mVideo.setUp(data.videoUrl, data.videoTitle);

    }

    @Override
    public void onGetArticleDetailFailed(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled back, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity pauses, so playback does not carry on after the
        // screen is left.
        JzvdStd.releaseAllVideos();
    }
}
