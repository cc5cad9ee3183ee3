/*
 * Shows a numbered list of usage tips, one String per row, with the number and text views bound by
 * ButterKnife through R2 ids.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.R2;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class CardBagUseTipsAdapter extends AbsBaseAdapter<CardBagUseTipsAdapter.Holder, String> {
    public CardBagUseTipsAdapter(List<String> list) {
        super(list);
    }

    public static class Holder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_num)
        public TextView mTvNum;
        @BindView(R2.id.tv_context)
        public TextView mTvContext;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_list_card_bag_use_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, String item) {

        // Integer addition runs before string concatenation, so position 0 shows "1." and position
        // 4 shows "5.", numbering from one.
        holder.mTvNum.setText(position + 1 + ".");
        holder.mTvContext.setText(item);
    }
}
