/*
 * Shows a one-button notice dialog from a Common2DailogModel. createContextView inflates the
 * layout from getContextView, fills an empty title or button label in the model with a default
 * text, and shows the body only for a non-empty String t. Tapping the button dismisses the dialog
 * and then, when a listener is set, calls it with the view and again with the view plus mData's t.
 * SignFailedDialog builds on this by overriding both getContextView and createContextView.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public class CommonDailog2<T> extends AbsWindowDialog<CommonDailog2.Common2DailogModel<T>> {
    public CommonDailog2(Context context) {
        super(context);
    }

    public CommonDailog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Common2DailogModel<T> {

        public Common2DailogModel() {
        }

        public Common2DailogModel(String txtTitle, String txtBottomRight) {
            this.txtTitle = txtTitle;
            this.txtBottomRight = txtBottomRight;
        }

        public T t;
        public String txtBottomRight;
        public String txtTitle;
        public int gravity = Gravity.CENTER;

        /**
         * Returns a model typed to String whose body t is left null, so no body text shows unless
         * t is set afterwards.
         */
        public static CommonDailog2.Common2DailogModel<String> newInstance(
                String txtTitle, String txtBottomRight) {
            return new CommonDailog2.Common2DailogModel<>(txtTitle, txtBottomRight);
        }
    }

    /**
     * Stays null until setDialogBtnClickListener is called; while it is null, the button only
     * dismisses the dialog.
     */
    IDialogBtnClickListener mDialogBtnClickListener;
    protected TextView mTvBottomRight;
    protected TextView mTvTitle;
    protected TextView mTvContext;

    public IDialogBtnClickListener getDialogBtnClickListener() {
        return mDialogBtnClickListener;
    }

    public void setDialogBtnClickListener(IDialogBtnClickListener dialogBtnClickListener) {
        this.mDialogBtnClickListener = dialogBtnClickListener;
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup viewGroup, CommonDailog2.Common2DailogModel<T> model) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getContextView(), viewGroup, false);
        mTvBottomRight = view.findViewById(R.id.tv_confirm);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContext = view.findViewById(R.id.tv_context);

        // Empty labels are replaced in the model itself, so a reused model keeps the defaults.
        if (TextUtils.isEmpty(model.txtBottomRight)) {
            model.txtBottomRight = "知道了";
        }
        if (TextUtils.isEmpty(model.txtTitle)) {
            model.txtTitle = "标题";
        }

        // Gravity is set before the text; a non-String or empty t leaves the body as the layout
        // declares it.
        if (model.t instanceof String) {
            if (!TextUtils.isEmpty((String) model.t)) {
                mTvContext.setVisibility(View.VISIBLE);
                mTvContext.setGravity(model.gravity);
                mTvContext.setText((String) model.t);
            }
        }
        mTvTitle.setText(model.txtTitle);
        mTvBottomRight.setText(model.txtBottomRight);
        mTvBottomRight.setOnClickListener(view1 -> onClickRight(view1));
        return view;
    }

    protected int getContextView() {
        return R.layout.dialog_common_strong_2;
    }

    protected void onClickRight(View view) {
        // The dialog is dismissed before the listener runs.
        dismiss();
        if (mDialogBtnClickListener != null) {
            mDialogBtnClickListener.onClickListener(view);
            mDialogBtnClickListener.onClickListener(view, mData.t);
        }
    }
}
