// Stand-in for com.rae.widget.dialog.DialogBuilder of the rae widget library, written for this
// project.
package com.rae.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds a message dialog with a "确定" button and, unless hidden, a "取消" button. Both close it.
 */
public class DialogBuilder {
    private final Context mContext;
    private boolean mNegativeButtonHidden;
    private CharSequence mMessage;

    public DialogBuilder(Context context) {
        mContext = context;
    }

    public DialogBuilder negativeButtonHidden() {
        mNegativeButtonHidden = true;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage(mMessage)
                .setPositiveButton("确定", null);
        if (!mNegativeButtonHidden) {
            builder.setNegativeButton("取消", null);
        }
        return builder.show();
    }
}
