// Stand-in for com.rae.widget.dialog.impl.SlideDialog of the rae widget library, written for
// this project.
package com.rae.widget.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that sits full width at the bottom of the screen.
 */
public class SlideDialog extends DefaultDialog {

    public SlideDialog(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
