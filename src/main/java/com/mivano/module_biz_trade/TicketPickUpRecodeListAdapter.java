/*
 * Adapter that turns pick-up record models into list rows: onCreateViewHolder inflates the row
 * layout and wraps it in a Holder, and onBindViewHolder hands each row to onBindViewCommonHolder,
 * which fills in the type, the time and a signed, coloured amount.
 */
package com.mivano.module_biz_trade;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResTradeExchangeProductRecodeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

/**
 * 提货记录列表adapter
 */

public class TicketPickUpRecodeListAdapter extends AbsBaseAdapter<TicketPickUpRecodeListAdapter.Holder, ResTradeExchangeProductRecodeItemModel>{

    public TicketPickUpRecodeListAdapter(List<ResTradeExchangeProductRecodeItemModel> dataSource) {
        super(dataSource);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResTradeExchangeProductRecodeItemModel itemModel) {
        onBindViewCommonHolder(holder,position,itemModel);
    }

    /**
     * Sets the text of all three views and the amount colour on every call, so a recycled holder
     * keeps nothing from its previous item; position is not used.
     */
    public void onBindViewCommonHolder(@NonNull Holder holder, int position, ResTradeExchangeProductRecodeItemModel itemModel) {
        holder.mTvType.setText(FormatUtils.getTxtReplaceNull(itemModel.tradeType));// 类型
        holder.mTvTime.setText(FormatUtils.getTxtReplaceNull(itemModel.createTime));// 时间
        String strAmount=FormatUtils.formatAmount(itemModel.changeAmount);
        // The sign is read from the raw changeAmount string, not the formatted one: a value
        // containing a minus, such as "-3", stays green and gets no prefix, while any other value,
        // including null or empty, turns red and gets "+" before its formatted text.
        if (!TextUtils.isEmpty(itemModel.changeAmount)&&itemModel.changeAmount.contains("-")){
            holder.mTvAmount.setTextColor(Color.parseColor("#2AB441"));
        }else{
            holder.mTvAmount.setTextColor(Color.parseColor("#FF3B30"));
            strAmount="+"+strAmount;
        }
        holder.mTvAmount.setText(strAmount);// 金额
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_pick_up_recode, parent, false));
    }

    /**
     * Holds the three text views of one record row, which its binding class assigns by id.
     */
    class Holder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_amount)
        TextView mTvAmount;
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
