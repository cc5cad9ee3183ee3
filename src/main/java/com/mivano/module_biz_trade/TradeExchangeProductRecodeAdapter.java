/*
 * Adapter for exchange record rows: onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills in the time, type, signed change and balance from each model. The date
 * and the time of day are split onto two lines, and the change view's selected state follows the
 * model's isPlus.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResTradeExchangeProductRecodeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

/**
 * 兑换记录列表adapter
 */
public class TradeExchangeProductRecodeAdapter extends AbsBaseAdapter<TradeExchangeProductRecodeAdapter.Holder, ResTradeExchangeProductRecodeItemModel> {
    private TradeExchangeProductRecodeAdapter.IOnItemClickListener mIOnItemClickListener;

    public TradeExchangeProductRecodeAdapter.IOnItemClickListener getIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setIOnItemClickListener(TradeExchangeProductRecodeAdapter.IOnItemClickListener iOnItemClickListener) {
        mIOnItemClickListener = iOnItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClickListener(ResTradeExchangeProductRecodeItemModel item_model);
    }

    public TradeExchangeProductRecodeAdapter(List<ResTradeExchangeProductRecodeItemModel> dataSource) {
        super(dataSource);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResTradeExchangeProductRecodeItemModel itemModel) {
        // 日期与时间分两行显示
        StringBuffer strBuffTime = new StringBuffer();
        // For a value shaped like "yyyy-MM-dd HH:mm:ss", the first 10 characters form line one and
        // the rest form line two. A value of 10 characters or fewer is shown unchanged on one
        // line, and a missing one as nothing.
        if (itemModel.createTime != null && itemModel.createTime.length() > 10) {
            strBuffTime.append(itemModel.createTime.substring(0, 10));
            strBuffTime.append("\n");
            // For the shape in the comment above, index 10 is the space after the date, so the
            // second line begins with that space.
            strBuffTime.append(itemModel.createTime.substring(10, itemModel.createTime.length()));
        } else if (itemModel.createTime != null) {
            strBuffTime.append(itemModel.createTime);
        }
        // The buffer is used on every path, so the view always receives a string, and that string
        // is empty when createTime is null.
        holder.mTvTime.setText(strBuffTime.toString());

        // Type and balance are set directly, so a null value leaves the view empty.
        holder.mTvType.setText(itemModel.tradeType);
        holder.mTvAmountChange.setText(itemModel.getChangeAmountStr());
        // Text comes from getChangeAmountStr and the selected state from isPlus, both on the
        // model; setting the state on every bind keeps a recycled row from carrying over the
        // previous item's state.
        holder.mTvAmountChange.setSelected(itemModel.isPlus());//正数为选中状态
        holder.mTvBalance.setText(itemModel.balance);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_exchange_recode_list, parent, false));
    }

    /**
     * Holds the four text views of one record row, which its binding class assigns by id.
     */
    public class Holder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_change)
        TextView mTvAmountChange;
        @BindView(R2.id.tv_balance)
        TextView mTvBalance;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
