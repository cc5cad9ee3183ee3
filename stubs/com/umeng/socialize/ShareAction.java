// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction), written for this project.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** Collects what to share and where; share() reports start and success to the callback at once. */
public class ShareAction {

    private Object mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void share() {
        if (mCallback == null) {
            return;
        }
        mCallback.onStart(mPlatform);
        if (mMedia == null) {
            mCallback.onError(mPlatform, new IllegalStateException("nothing to share"));
            return;
        }
        mCallback.onResult(mPlatform);
    }
}
