/*
 * Dialog listing the usage records of one card-bag card. The header shows the card number and
 * title, a vertical RecyclerView shows item.list through CardBagItemUsedRecodeAdapter, and the
 * confirm button dismisses the dialog.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rae.swift.Rx;
import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.model.ResCardBagRecodeModel;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public class CardBagItemUsedRecodeListDailog extends AbsWindowDialog<ResCardBagRecodeModel> {

    protected TextView mTvOrderNo;
    protected TextView mTvTitle;
    protected TextView mTvConfirm;
    protected RecyclerView mRecyclerView;

    public CardBagItemUsedRecodeListDailog(Context context) {
        super(context);
    }

    public CardBagItemUsedRecodeListDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup container, ResCardBagRecodeModel item) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.dialog_list_card_bag_recode, container, false);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvOrderNo = view.findViewById(R.id.tv_num);
        mRecyclerView = view.findViewById(R.id.rv);
        TextView tv = view.findViewById(R.id.tv_recode_title);

        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter receives item.list as it is; an empty list simply yields no rows.
        CardBagItemUsedRecodeAdapter adapter = new CardBagItemUsedRecodeAdapter(item.list);
        mRecyclerView.setAdapter(adapter);

        // An empty or null title is replaced with a placeholder and written back into the model,
        // so the caller's object keeps that default after the view is built.
        item.title = TextUtils.isEmpty(item.title)
                ? "标题"
                : item.title;
        // Only the empty case changes the record heading; otherwise it keeps the text from the
        // layout.
        if (Rx.isEmpty(item.list)) {
            tv.setText("消费记录：暂无消费记录");
        }

        mTvOrderNo.setText(item.cardNum);
        mTvTitle.setText(item.title);
        mTvConfirm.setOnClickListener(v -> this.dismiss());
        return view;
    }
}
