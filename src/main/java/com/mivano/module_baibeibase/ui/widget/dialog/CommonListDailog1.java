/*
 * Base for a two-button dialog whose body is a RecyclerView. createContextView inflates a fixed
 * layout and asks the subclass for a layout manager and for an adapter built from the model. It
 * then fills empty labels with defaults and wires both buttons. Each button dismisses the dialog,
 * after which onClickLeft or onClickRight hands the model's t from mData to the matching listener,
 * if one is set. Subclasses such as TradeDialog supply getLayoutManager and getAdapter, and they
 * can override the button hooks.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public abstract class CommonListDailog1<T> extends AbsWindowDialog<CommonListDailog1.CommonListDailogModel<T>> {

    /**
     * Plain holder; any label left null or empty is overwritten with a default when the view is
     * built.
     */
    public static class CommonListDailogModel<T> {
        public T t;
        public String txtBottomLeft;
        public String txtBottomRight;
        public String txtTitle;
    }


    /**
     * Either listener may stay null, in which case its button only closes the dialog.
     */
    protected IOnClickListener mOnClickLeftListener;
    protected IOnClickListener mOnClickRightListener;
    protected TextView mTvBottomLeft;
    protected TextView mTvBottomRight;
    protected TextView mTvTitle;
    protected RecyclerView mRecyclerView;

    public IOnClickListener getOnClickLeftListener() {
        return mOnClickLeftListener;
    }

    public void setOnClickLeftListener(IOnClickListener onClickLeftListener) {
        this.mOnClickLeftListener = onClickLeftListener;
    }

    public IOnClickListener getOnClickRightListener() {
        return mOnClickRightListener;
    }

    public void setOnClickRightListener(IOnClickListener onClickRightListener) {
        this.mOnClickRightListener = onClickRightListener;
    }

    public CommonListDailog1(Context context) {
        super(context);
    }

    public CommonListDailog1(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup viewGroup, CommonListDailogModel<T> model) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_common_list_strong_1, viewGroup, false);
        mTvBottomLeft = view.findViewById(R.id.tv_cancel);
        mTvBottomRight = view.findViewById(R.id.tv_confirm);
        mTvTitle = view.findViewById(R.id.tv_title);
        mRecyclerView = view.findViewById(R.id.rv);
        // The layout manager is set before the adapter, and getAdapter sees the model before the
        // label defaults below are written.
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(getAdapter(model));
        // Defaults are stored back into the model, so a reused model keeps them.
        if (TextUtils.isEmpty(model.txtBottomLeft)) {
            model.txtBottomLeft = "取消";
        }
        if (TextUtils.isEmpty(model.txtBottomRight)) {
            model.txtBottomRight = "确认";
        }
        if (TextUtils.isEmpty(model.txtTitle)) {
            model.txtTitle = "标题";
        }
        mTvTitle.setText(model.txtTitle);
        mTvBottomLeft.setText(model.txtBottomLeft);
        mTvBottomRight.setText(model.txtBottomRight);
        mTvBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so the hook and its listener run after the dialog has closed.
                dismiss();
                onClickRight();
            }
        });
        mTvBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onClickLeft();
            }
        });
        return view;
    }

    /**
     * Receives the model's t, not the clicked view.
     */
    public interface IOnClickListener<T> {
        void onClickListener(T t);
    }

    @NonNull
    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Called once per createContextView with the same model the dialog shows; it must not return
     * null.
     */
    @NonNull
    public abstract AbsBaseAdapter getAdapter(CommonListDailogModel<T> model);

    protected void onClickLeft() {
        if (mOnClickLeftListener != null) {
            mOnClickLeftListener.onClickListener(mData.t);
        }
    }

    /**
     * Reads t from mData, the model the base dialog holds, at the moment of the click.
     */
    protected void onClickRight() {
        if (mOnClickRightListener != null) {
            mOnClickRightListener.onClickListener(mData.t);
        }
    }
}
