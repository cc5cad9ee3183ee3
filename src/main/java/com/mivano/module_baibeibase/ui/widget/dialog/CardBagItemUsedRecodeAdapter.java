/*
 * Lists card-bag usage records, one row per ResCardBagRecodeItemModel showing order number, time,
 * signed amount and remaining balance; the holder's views are bound through ButterKnife R2 ids.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.R2;
import com.mivano.module_baibeibase.model.ResCardBagRecodeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class CardBagItemUsedRecodeAdapter extends AbsBaseAdapter<CardBagItemUsedRecodeAdapter.Holder, ResCardBagRecodeItemModel> {
    public CardBagItemUsedRecodeAdapter(List<ResCardBagRecodeItemModel> list) {
        super(list);
    }

    public static class Holder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_order_no)
        public TextView mTvOrderNo;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_expenditure)
        TextView mTvExpenditure;
        @BindView(R2.id.tv_balance)
        TextView mTvBalance;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_list_card_bag_context, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResCardBagRecodeItemModel item) {
        holder.mTvOrderNo.setText(item.ordernum);
        // Only strictly positive amounts get the first colour and an explicit leading plus. Zero
        // and negative amounts take the else branch, where a negative value keeps the minus sign
        // from its own string conversion.
        if (item.money > 0) {
            holder.mTvExpenditure.setTextColor(Color.parseColor("#75B52F"));
            holder.mTvExpenditure.setText("+" + item.money);
        } else {
            holder.mTvExpenditure.setTextColor(Color.parseColor("#FF5900"));
            holder.mTvExpenditure.setText(item.money + "");
        }
        holder.mTvTime.setText(item.createdate);
        // The balance fills the %s slot through its string form, so a null balance prints as
        // "null".
        holder.mTvBalance.setText(String.format("余：%s", item.balance));
    }
}
