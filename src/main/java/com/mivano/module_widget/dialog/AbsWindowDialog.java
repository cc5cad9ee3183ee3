/*
 * Base for title-less dialogs whose body a subclass builds for each shown item. Either constructor
 * sets up the window once: a FrameLayout container as the content, a transparent background, and a
 * fixed width of 85% of the screen. showOnUI stores the data, asks createContextView for a view,
 * swaps that view into the container and shows the dialog.
 */
package com.mivano.module_widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** Dialog whose content view the subclass builds from a model; 85% of the screen wide. */
public abstract class AbsWindowDialog<T> extends Dialog {
    protected Context mContext;
    protected T mData;
    private final FrameLayout mContainer;

    public AbsWindowDialog(Context context) {
        super(context);
        mContext = context;
        mContainer = initWindow();
    }

    public AbsWindowDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mContainer = initWindow();
    }

    private FrameLayout initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(getContext());
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the subclass view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a screen 1080 px wide gives a dialog 918 px wide.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(lp);
        }
        return container;
    }

    protected abstract View createContextView(ViewGroup parent, T data);

    public void showOnUI(T data) {
        mData = data;
        // The container is passed as parent so the subclass can inflate with the right layout
        // params. The view is added below, so createContextView must return it unattached, since
        // addView throws for a child that already has a parent.
        View view = createContextView(mContainer, data);
        // The previous view is removed only after the new one is built.
        mContainer.removeAllViews();
        mContainer.addView(view);
        show();
    }
}
