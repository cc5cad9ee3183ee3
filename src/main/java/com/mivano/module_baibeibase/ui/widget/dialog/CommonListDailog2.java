/*
 * Base for a list dialog with a title and a single button. The subclass provides the
 * RecyclerView's layout manager and an adapter built from the model, while this class fills an
 * empty title or button label with a default text. The button only dismisses the dialog; no
 * listener is offered, and the model's t reaches the list only through getAdapter.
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

public abstract class CommonListDailog2<T> extends AbsWindowDialog<CommonListDailog2.CommonListDailogModel<T>> {
    public static class CommonListDailogModel<T> {
        public T t;
        public String txtBottom;
        public String txtTitle;
    }

    protected TextView mTvConfirm;
    protected TextView mTvTitle;
    protected RecyclerView mRecyclerView;

    public CommonListDailog2(Context context) {
        super(context);
    }

    public CommonListDailog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup viewGroup, CommonListDailogModel<T> model) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_list_common, viewGroup, false);

        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvTitle = view.findViewById(R.id.tv_title);
        mRecyclerView = view.findViewById(R.id.rv);

        // The layout manager goes in before the adapter, and both come from the subclass each time
        // the view is built.
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(getAdapter(model));

        // Defaults are written into the model, so a reused model keeps them.
        if (TextUtils.isEmpty(model.txtBottom)) {
            model.txtBottom = "知道了";
        }

        if (TextUtils.isEmpty(model.txtTitle)) {
            model.txtTitle = "标题";
        }

        mTvTitle.setText(model.txtTitle);
        mTvConfirm.setText(model.txtBottom);
        mTvConfirm.setOnClickListener(view1 -> dismiss());

        return view;
    }

    @NonNull
    public abstract RecyclerView.LayoutManager getLayoutManager();

    @NonNull
    public abstract AbsBaseAdapter getAdapter(CommonListDailogModel<T> model);
}
