package com.mivano.module_baibeibase.biz;

import android.app.Activity;

import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.ui.widget.dialog.TradeProtocolDialog;

/**
 * Shows the trade protocol dialog. Whether it is due today is decided by the presenter; the
 * listener gets the confirm button once the protocol has been accepted.
 */
public class TradeProtocolUtils {

    public static void showTradeProtocol(Activity activity, IDialogBtnClickListener<String> listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonDailog1.Common1DialogModel<String> model = new CommonDailog1.Common1DialogModel<>();
        model.txtTitle = "交易协议";
        model.txtBottomLeft = "取消";
        model.txtBottomRight = "同意";
        model.t = "";
        TradeProtocolDialog dialog = new TradeProtocolDialog(activity);
        dialog.setRightClickListener(listener);
        dialog.showOnUI(model);
    }
}
