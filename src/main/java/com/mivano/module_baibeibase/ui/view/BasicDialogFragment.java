/*
 * Base for dialog fragments that show a full-width DefaultDialog anchored to the bottom of the
 * screen. Subclasses supply a layout id, which onCreateView inflates and binds with ButterKnife.
 * onDestroy later releases that binding and destroys the presenter, if a subclass returns one from
 * getAppPresenter. Window attributes are applied in onStart, once the dialog and its window exist.
 * Dismissals are forwarded to an optional external listener before the framework's own handling.
 */
package com.mivano.module_baibeibase.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rae.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.presenter.IAppPresenter;

public abstract class BasicDialogFragment extends DialogFragment {
    private Unbinder mUnBinder;
    private DialogInterface.OnDismissListener mOnDismissListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero or negative id skips inflation and binding, leaving mUnBinder null, and falls
        // back to the DialogFragment default view.
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId > 0) {
            View view = inflater.inflate(layoutId, container, false);
            // Kept so onDestroy can release the ButterKnife binding for this view.
            mUnBinder = ButterKnife.bind(this, view);
            return view;
        } else
            return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getAppPresenter defaults to null here, so a presenter is destroyed only for subclasses
        // that override it.
        if (getAppPresenter() != null)
            getAppPresenter().destroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Cleared after unbinding so a later onDestroy does not unbind the same binding again.
            mUnBinder = null;
        }
    }

    protected IAppPresenter getAppPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart. When either the dialog or its window is null, no window
        // attributes are set.
        if (getDialog() != null && getDialog().getWindow() != null)
            onCreateWindowAttr(getDialog(), getDialog().getWindow());
    }

    /**
     * 设置dialog展示效果(在底部)
     */
    protected void onCreateWindowAttr(Dialog dialog, @NonNull Window window) {
        // Width MATCH_PARENT plus BOTTOM gravity makes the dialog span the screen width along the
        // bottom edge; subclasses override this method to change that.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener receives getDialog() rather than the dialog argument passed in,
        // and it runs before the DialogFragment's own dismiss handling.
        if (mOnDismissListener != null)
            mOnDismissListener.onDismiss(getDialog());
        super.onDismiss(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //新建dialog
        return new DefaultDialog(getContext());
    }

    /**
     * False when no dialog has been created yet.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
