/*
 * Reuses CommonDailog2's two-button dialog with a String model and relabels its bottom right
 * button. A click on that button first runs the parent's handling and then opens the sign screen
 * through AppRouter.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.mivano.module_baibeibase.route.AppRouter;

/**
 * Tells the user to sign the bank contract first; the button leads to the sign screen.
 */
public class SignFirstDialog extends CommonDailog2<String> {

    public SignFirstDialog(Context context) {
        super(context);
    }

    public SignFirstDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup viewGroup, Common2DailogModel<String> model) {
        View view = super.createContextView(viewGroup, model);
        // Set after super.createContextView returns, so this label is the one that stays.
        mTvBottomRight.setText("去签约");
        return view;
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // Routes only after the parent's right-click handling has run.
        AppRouter.routeToMySigned(mContext);
    }
}
