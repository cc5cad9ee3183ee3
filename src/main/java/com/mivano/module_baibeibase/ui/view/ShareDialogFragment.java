/*
 * Bottom sheet that shares a web page or an image through the Umeng ShareAction. Callers first
 * call one of the setShareWeb or setShareImg methods. Each records the activity in mContext,
 * creates the ShareAction if needed and attaches the media. Tapping a platform button then runs
 * share, which checks that the required client app is installed, registers this fragment as the
 * share callback and starts the share. The result, error and cancel callbacks each show a toast
 * through mContext, while an optional OnShareClickListener hears about share starts and install
 * failures.
 */
package com.mivano.module_baibeibase.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.rae.widget.dialog.impl.SlideDialog;
import com.mivano.module_baibeibase.R;
import com.mivano.module_base.utils.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class ShareDialogFragment extends BasicDialogFragment implements UMShareListener {
    @Nullable
    private ShareAction mShareAction;
    private OnShareClickListener mOnShareClickListener;
    /**
     * Set only by the setShare methods; the share callbacks toast with it, and getContext falls
     * back to it.
     */
    private Activity mContext;

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_share;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Non-null because getLayoutId returns a real layout id, so the base class inflates and
        // binds it; the three button ids must exist in dialog_share.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> ShareDialogFragment.this.dismiss());
        root.findViewById(R.id.btn_wechat).setOnClickListener(v -> {

            // This start timestamp pairs with the end timestamp that share logs after the share
            // call returns.
            Logger.i("share", "分享开始时间 = " + System.currentTimeMillis());
            ShareDialogFragment.this.share(SHARE_MEDIA.WEIXIN);
            ShareDialogFragment.this.dismiss();
        });

        root.findViewById(R.id.btn_wechat_sns).setOnClickListener(v -> {
            ShareDialogFragment.this.share(SHARE_MEDIA.WEIXIN_CIRCLE);
            ShareDialogFragment.this.dismiss();
        });

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If no setShare method ran beforehand, this creates a ShareAction with no media attached;
        // a ShareAction created earlier is kept along with its media.
        if (mShareAction == null)
            mShareAction = new ShareAction(getActivity());

    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        Logger.d("TAG", "super context = " + context);
        // The base getContext returns the host activity, so this fallback covers calls made before
        // the fragment is attached, such as the thumbnail loading in setShareWeb.
        if (context == null)
            return mContext;
        return context;
    }

    public void setShareWeb(Activity context, @NonNull String path, @NonNull String webTitle, @Nullable String webDesc, String imgUrl) {

        // Assigned first so the getContext calls below resolve even before the fragment is
        // attached.
        mContext = context;
        if (mShareAction == null)
            mShareAction = new ShareAction(context);
        UMWeb web = new UMWeb(path);
        web.setTitle(webTitle);//标题
        web.setDescription(webDesc);//描述
        // A null or empty imgUrl falls back to the application's own icon resource from its
        // ApplicationInfo.
        if (!TextUtils.isEmpty(imgUrl))
            web.setThumb(new UMImage(getContext(), imgUrl));
        else
            web.setThumb(new UMImage(getContext(), getContext().getApplicationInfo().icon));
        mShareAction.withMedia(web);
    }

    public void setShareWeb(Activity context, @NonNull String path, @NonNull String webTitle, @Nullable String webDesc, @DrawableRes int resId) {

        mContext = context;
        if (mShareAction == null)
            mShareAction = new ShareAction(context);
        UMWeb web = new UMWeb(path);
        web.setTitle(webTitle);//标题
        web.setDescription(webDesc);//描述

        // A resId of 0 means no drawable was given, so the module's ic_launcher mipmap is used
        // instead.
        web.setThumb(new UMImage(context, resId == 0 ? R.mipmap.ic_launcher : resId));
        mShareAction.withMedia(web);
    }

    public void setShareImg(Activity context, Bitmap bitmap) {

        mContext = context;
        if (mShareAction == null)
            mShareAction = new ShareAction(context);
        UMImage umImage = new UMImage(mContext, bitmap);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        mShareAction.withMedia(umImage);
    }

    /**
     * Wraps the raw bytes as the share image with no compress style set here.
     */
    public void setShareImg(Activity context, byte[] byteArray) {

        mContext = context;
        if (mShareAction == null)
            mShareAction = new ShareAction(context);
        UMImage umImage = new UMImage(mContext, byteArray);
        mShareAction.withMedia(umImage);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mOnShareClickListener = listener;
    }

    protected void share(SHARE_MEDIA media) {

        // Only the two WEIXIN platforms require the client check. A missing client is reported
        // through onShareFailed, if a listener is set, and the method returns without sharing.
        if ((media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) && !isThirdClientInstall(getContext(), "com.tencent.mm")) {
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onShareFailed(getDialog(), "请先安装微信客户端");
            }
            return;
        }
        // Does nothing when neither a setShare method nor onActivityCreated has created the
        // ShareAction.
        if (mShareAction == null)
            return;
        // Set on every share so the outcome reaches this fragment's onResult, onError or onCancel.
        mShareAction.setCallback(this);
        // The listener hears onShare before the platform is chosen and the share starts.
        if (mOnShareClickListener != null)
            mOnShareClickListener.onShare(getDialog());

        mShareAction.setPlatform(media);
        // Measures only how long the share() call itself blocks, not the time until a result
        // callback arrives.
        long start = System.currentTimeMillis();
        mShareAction.share();
        long cost = System.currentTimeMillis() - start;
        Logger.i("View", "分享消耗时间 = " + cost);
        Logger.i("share", "分享结束时间 = " + System.currentTimeMillis());

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //新建dialog
        return new SlideDialog(getContext());
    }

    /**
     * Scans every installed package for an exact name match; a null list or no match gives false.
     */
    public boolean isThirdClientInstall(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> listPackageInfo = manager.getInstalledPackages(0);
        if (listPackageInfo != null) {
            for (int i = 0; i < listPackageInfo.size(); i++) {
                if (listPackageInfo.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Host callback: onShare fires just before a share starts, and onShareFailed carries a message
     * when the required client app is absent.
     */
    public interface OnShareClickListener {

        void onShare(Dialog dialog);

        void onShareFailed(Dialog dialog, String msg);
    }
}
