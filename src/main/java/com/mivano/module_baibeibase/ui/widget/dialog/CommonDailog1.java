/*
 * Shows a two-button confirmation dialog built from a Common1DialogModel. createContextView
 * inflates the layout named by getContextView and fills any empty label in the model with a
 * default text. It shows the body text only when the model's t is a non-empty String, and it wires
 * both buttons. A tap on either button first dismisses the dialog and then calls the matching
 * listener, if one was set; the right button also passes the model's t. A subclass can swap the
 * layout by overriding getContextView, provided the new layout keeps the same view ids.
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

public class CommonDailog1<T> extends AbsWindowDialog<CommonDailog1.Common1DialogModel<T>> {
    public CommonDailog1(Context context) {
        super(context);
    }

    public CommonDailog1(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Common1DialogModel<T> {

        public Common1DialogModel() {
        }

        public Common1DialogModel(String txtTitle) {
            this.txtTitle = txtTitle;
        }

        public Common1DialogModel(String txtTitle, T t) {
            this.txtTitle = txtTitle;
            this.t = t;
        }

        public Common1DialogModel(String txtTitle, String txtBottomLeft, String txtBottomRight) {
            this.txtTitle = txtTitle;
            this.txtBottomLeft = txtBottomLeft;
            this.txtBottomRight = txtBottomRight;
        }

        public T t;
        public String txtBottomLeft;
        public String txtBottomRight;
        public String txtTitle;
        /**
         * Applied to the body text only when that text is shown; defaults to centered.
         */
        public int gravity = Gravity.CENTER;

        public static CommonDailog1.Common1DialogModel newInstance(String txtTitle, String txtBottomLeft, String txtBottomRight) {
            return new CommonDailog1.Common1DialogModel(txtTitle, txtBottomLeft, txtBottomRight);
        }

        /**
         * The second argument is stored as t, the body text, not as a button label. So
         * newInstance("T", "Body") yields title "T" and body "Body", and both buttons fall back to
         * their default labels.
         */
        public static CommonDailog1.Common1DialogModel<String> newInstance(String txtTitle, String txtBottomLeft) {
            return new CommonDailog1.Common1DialogModel<>(txtTitle, txtBottomLeft);
        }
    }


    /**
     * Each listener stays null until its setter is called; while it is null, that button only
     * dismisses the dialog.
     */
    protected IDialogBtnClickListener<T> mLeftClickListener;
    protected IDialogBtnClickListener<T> mRightClickListener;
    protected TextView mTvBottomLeft;
    protected TextView mTvBottomRight;
    protected TextView mTvTitle;
    protected TextView mTvContext;

    public IDialogBtnClickListener getLeftClickListener() {
        return mLeftClickListener;
    }

    public void setLeftClickListener(IDialogBtnClickListener<T> leftClickListener) {
        this.mLeftClickListener = leftClickListener;
    }

    public IDialogBtnClickListener getRightClickListener() {
        return mRightClickListener;
    }

    public void setRightClickListener(IDialogBtnClickListener<T> rightClickListener) {
        this.mRightClickListener = rightClickListener;
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup viewGroup, CommonDailog1.Common1DialogModel<T> model) {
        // Inflated from getContextView(), so a subclass override changes the layout while this
        // method still binds the same ids.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getContextView(), viewGroup, false);
        mTvBottomLeft = view.findViewById(R.id.tv_cancel);
        mTvBottomRight = view.findViewById(R.id.tv_confirm);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContext = view.findViewById(R.id.tv_context);

        // Defaults are written back into the model itself, so the same model shown again keeps
        // them.
        if (TextUtils.isEmpty(model.txtBottomLeft)) {
            model.txtBottomLeft = "取消";
        }
        if (TextUtils.isEmpty(model.txtBottomRight)) {
            model.txtBottomRight = "确认";
        }
        if (TextUtils.isEmpty(model.txtTitle)) {
            model.txtTitle = "标题";
        }
        // A non-String or empty t leaves the body view at whatever visibility the layout gives it.
        if (model.t instanceof String) {
            if (!TextUtils.isEmpty((String) model.t)) {
                mTvContext.setVisibility(View.VISIBLE);
                mTvContext.setText(((String) model.t));
                mTvContext.setGravity(model.gravity);
            }
        }
        mTvTitle.setText(model.txtTitle);
        mTvBottomLeft.setText(model.txtBottomLeft);
        mTvBottomLeft.setOnClickListener(view1 -> onClickLeft(view1));
        mTvBottomRight.setText(model.txtBottomRight);
        mTvBottomRight.setOnClickListener(view1 -> onClickRight(view1));
        return view;
    }

    protected int getContextView() {
        return R.layout.dialog_common_strong_1;
    }

    /**
     * dismiss() runs before the listener, so the listener runs with the dialog already closed.
     */
    protected void onClickLeft(View view) {
        dismiss();
        if (mLeftClickListener != null) {
            mLeftClickListener.onClickListener(view);
        }
    }

    protected void onClickRight(View view) {
        dismiss();
        if (mRightClickListener != null) {
            mRightClickListener.onClickListener(view);
            // Both overloads are called, in this order; the second also gets t from mData, the
            // model held by the base dialog.
            mRightClickListener.onClickListener(view, mData.t);
        }
    }
}
