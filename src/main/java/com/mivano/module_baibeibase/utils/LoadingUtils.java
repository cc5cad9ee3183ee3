/*
 * Shows and hides a borderless spinner dialog for one Context. form keeps one helper per Context
 * in a WeakHashMap, guarded by the map's own lock. Repeated calls for one screen therefore share
 * one Dialog, which showLoading builds once and hideLoading dismisses.
 */
package com.mivano.module_baibeibase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading indicator for one screen: form(context) always gives the same helper for the same
 * context, so showLoading and a later hideLoading act on the same indicator.
 */
public class LoadingUtils {
    private static final Map<Context, LoadingUtils> sInstances = new WeakHashMap<>();

    private final Context mContext;
    private Dialog mDialog;

    private LoadingUtils(Context context) {
        mContext = context;
    }

    public static LoadingUtils form(Context context) {
        // The lock makes the get-then-put a single step, so two threads cannot create two helpers
        // for one Context.
        synchronized (sInstances) {
            LoadingUtils utils = sInstances.get(context);
            if (utils == null) {
                utils = new LoadingUtils(context);
                sInstances.put(context, utils);
            }
            return utils;
        }
    }

    public void showLoading() {
        // A finishing Activity gets no dialog; the call simply returns.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // Built lazily on the first show and reused by later calls.
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(new ProgressBar(mContext));
            // A touch outside does not close it. Back still can, because setCancelable is left at
            // the Dialog default.
            mDialog.setCanceledOnTouchOutside(false);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Calling showLoading twice leaves one dialog up, and a single hideLoading closes it.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if no dialog was ever built or if it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
