// Stand-in for com.rae.widget.dialog.impl.DefaultDialog of the rae widget library, written for
// this project.
package com.rae.widget.dialog.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Plain dialog without a title and with a transparent window, so the content draws its own
 * background.
 */
public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
