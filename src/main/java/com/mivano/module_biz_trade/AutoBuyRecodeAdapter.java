/*
 * Binds ResAutoBuyRecodeModel entries to item_auto_buy_recode rows. Each row shows product number
 * and name, time, a type label and price times count. Every text except the type label passes
 * through FormatUtils.getTxtReplaceNull before display. Holder finds the four views once per
 * inflated row, and onBindViewHolder only sets their text.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.module_baibeibase.model.ResAutoBuyRecodeModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

/**
 * 智能购销记录列表adapter
 */
public class AutoBuyRecodeAdapter extends AbsBaseAdapter<AutoBuyRecodeAdapter.Holder, ResAutoBuyRecodeModel> {

    public AutoBuyRecodeAdapter(List<ResAutoBuyRecodeModel> list) {
        super(list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_buy_recode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResAutoBuyRecodeModel data) {
        // Number and name share one view, separated by a space: 'A1' and 'X' show as 'A1 X'.
        holder.mTvName.setText(String.format("%s %s", FormatUtils.getTxtReplaceNull(data.productTradeNo), FormatUtils.getTxtReplaceNull(data.productTradeName)));
        holder.mTvTime.setText(FormatUtils.getTxtReplaceNull(data.createTime));
        // The label comes straight from the model's getTypeText, without getTxtReplaceNull.
        holder.mTvType.setText(data.getTypeText());
        // Price '12.5' and count '3' show as '12.5 × 3'. %s formats whatever value type the fields
        // have.
        holder.mTvCount.setText(String.format("%s × %s", FormatUtils.getTxtReplaceNull(data.price), FormatUtils.getTxtReplaceNull(data.count)));
    }

    public static class Holder extends AbsBaseViewHolder {
        TextView mTvName;
        TextView mTvTime;
        TextView mTvType;
        TextView mTvCount;

        /**
         * Each view is found once, when the row is created, and reused on every later bind.
         */
        public Holder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
