/*
 * Static helpers that each create a dialog for the given activity, attach the click listeners, and
 * show it with showOnUI(model). One-button dialogs use CommonDailog2, or a sign-specific dialog,
 * with a single button listener. Two-button dialogs use CommonDailog1, where the left and right
 * listeners are set separately.
 */
package com.mivano.module_baibeibase.utils;

import android.app.Activity;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_baibeibase.ui.widget.dialog.AnnouncementDialog;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1.Common1DialogModel;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog2;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog2.Common2DailogModel;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.ui.widget.dialog.SignFailedDialog;
import com.mivano.module_baibeibase.ui.widget.dialog.SignFirstDialog;

public class DialogShowUtils {


    /**
     * 展示公告对话框，单个按钮
     */
    public static void showAnnouncementDialog(Activity activity, ResAnnouncementDialogModel model){
        // The announcement dialog is shown with no click listener set from here.
        AnnouncementDialog dialog = new AnnouncementDialog(activity);
        dialog.showOnUI(model);
    }


    /**
     * 展示单个按钮对话框
     */
    public static void showDialogOneBtn(Activity activity, Common2DailogModel model){
        // Delegates with a null listener, so the button click gets no callback from this helper.
        showDialogOneBtn(activity, model, null);
    }

    /**
     * 展示单个按钮对话框
     */
    public static void showDialogOneBtn(Activity activity, Common2DailogModel model, IDialogBtnClickListener listener){
        CommonDailog2 dialog = new CommonDailog2(activity);
        dialog.setDialogBtnClickListener(listener);
        dialog.showOnUI(model);
    }


    /**
     * 展示两个按钮对话框，仅注册右侧按钮点击事件
     */
    public static void showDialogTwoBtn(Activity activity, Common1DialogModel model, IDialogBtnClickListener listener){
        CommonDailog1 dialog = new CommonDailog1(activity);
        // Only the right button gets a listener here; the left one is left with whatever
        // CommonDailog1 has by default.
        dialog.setRightClickListener(listener);
        dialog.showOnUI(model);
    }

    /**
     * 展示两个按钮对话框，各自按钮点击事件分开处理
     */
    public static void showDialogTwoBtn(Activity activity, Common1DialogModel<String> model, IDialogBtnClickListener<String> left, IDialogBtnClickListener<String> right){
        CommonDailog1 dialog = new CommonDailog1(activity);
        dialog.setLeftClickListener(left);
        dialog.setRightClickListener(right);
        dialog.showOnUI(model);
    }

    public static void showDialogSignFailed(Activity activity, Common2DailogModel<String> model, IDialogBtnClickListener listener) {
        // Follows the same flow as showDialogOneBtn, but uses SignFailedDialog in place of
        // CommonDailog2.
        SignFailedDialog dialog = new SignFailedDialog(activity);

        dialog.setDialogBtnClickListener(listener);
        dialog.showOnUI(model);
    }

    public static void showDialogSignFirst(Activity activity) {
        // The model is built from a string resource plus a fixed button label, and no listener is
        // set on this dialog.
        Common2DailogModel<String> model = Common2DailogModel.newInstance(activity.getString(R.string.txt_sign_first), "知道了");
        SignFirstDialog dialog = new SignFirstDialog(activity);
        dialog.showOnUI(model);
    }
}
