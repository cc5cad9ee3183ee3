/*
 * Variant of the one-button notice dialog that inflates its own layout. Because the parent builds
 * its view from getContextView, overriding that method here makes super.createContextView inflate
 * this layout and bind the same ids. Afterwards the body view is hidden with GONE when t is empty;
 * otherwise it gets t's text.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.module_baibeibase.R;

public class SignFailedDialog extends CommonDailog2<String> {
    public SignFailedDialog(Context context) {
        super(context);
    }

    public SignFailedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup viewGroup, Common2DailogModel<String> model) {
        View view = super.createContextView(viewGroup, model);

        ImageView ivIcon = view.findViewById(R.id.iv);
        TextView tvContext = view.findViewById(R.id.tv_context);
        if (TextUtils.isEmpty(model.t)) {
            tvContext.setVisibility(View.GONE);
        } else {
            tvContext.setText(model.t);
        }

        return view;
    }

    @Override
    protected int getContextView() {
        return R.layout.dialog_sign_failed;
    }
}
