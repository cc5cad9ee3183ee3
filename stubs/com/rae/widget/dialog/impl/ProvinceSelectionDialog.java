// Stand-in for com.rae.widget.dialog.impl.ProvinceSelectionDialog of the rae widget library,
// written for this project.
package com.rae.widget.dialog.impl;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of a region picker: a subclass shows the choices and calls dismissWithSelection with the
 * chosen province, city and area; the listener then gets the names and codes.
 */
public class ProvinceSelectionDialog extends Dialog {

    public interface ProvinceSelectionDismissListener {
        void onDismiss(String province, String city, String area, String provinceCode,
                       String cityCode, String areaCode);
    }

    protected ProvinceSelectionDismissListener mSelectionDismissListener;

    public ProvinceSelectionDialog(Context context) {
        super(context);
    }

    public void setOnDismissListener(ProvinceSelectionDismissListener listener) {
        mSelectionDismissListener = listener;
    }

    protected void dismissWithSelection(String province, String city, String area, String provinceCode,
                                        String cityCode, String areaCode) {
        dismiss();
        if (mSelectionDismissListener != null) {
            mSelectionDismissListener.onDismiss(province, city, area, provinceCode, cityCode, areaCode);
        }
    }
}
