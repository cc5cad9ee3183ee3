/*
 * Window dialog that shows one announcement image, loaded from the model's url with a corner
 * radius of 3 through AppGlideModule, plus a close icon that dismisses it.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public class AnnouncementDialog extends AbsWindowDialog<ResAnnouncementDialogModel> {
    /**
     * Reassigned each time createContextView builds a fresh view.
     */
    ImageView mIv;

    public AnnouncementDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup container, ResAnnouncementDialogModel item) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.dialog_announcement, container, false);
        mIv = view.findViewById(R.id.iv);
        AppGlideModule.displayImgHasRadius(item.url, mIv, 3);
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> this.dismiss());
        return view;
    }
}
