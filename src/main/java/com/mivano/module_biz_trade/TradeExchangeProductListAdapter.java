/*
 * Adapter for the list of exchangeable coupon products. Each row shows the name, price, balance
 * and exchange count, and its option button reports that row's model to a single optional listener
 * set from outside.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

/**
 * 券兑换列表adapter
 */
public class TradeExchangeProductListAdapter extends AbsBaseAdapter<TradeExchangeProductListAdapter.Holder, ResTradeExchangeProductListItemModel> {
    /**
     * Stays null until it is set, and while it is null, taps on the option button do nothing.
     */
    private IOnItemClickListener mIOnItemClickListener;

    public IOnItemClickListener getIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setIOnItemClickListener(IOnItemClickListener iOnItemClickListener) {
        mIOnItemClickListener = iOnItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClickListener(ResTradeExchangeProductListItemModel item_model);
    }

    public TradeExchangeProductListAdapter(List<ResTradeExchangeProductListItemModel> dataSource) {
        super(dataSource);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResTradeExchangeProductListItemModel itemModel) {
        holder.mTvName.setText(itemModel.productTradeName);// 名称
        // Puts the yuan sign before issuePrice exactly as stored; a null price prints as "null".
        holder.mTvPrice.setText(String.format("￥%s", itemModel.issuePrice));// 价格
        holder.mTvBalanceExchange.setText(itemModel.balance);//券兑换
        // Concatenating with an empty string makes the count text, so setText takes it as a string
        // and, if the field is an int, not as a resource id.
        holder.mTvCountExchange.setText(itemModel.exchangenNum + "");// 兑换数量
        // Each bind replaces the listener and captures this row's model, so a recycled holder
        // reports the item it now shows; the listener field is read at tap time, so a later
        // setIOnItemClickListener call still takes effect.
        holder.mTvOption.setOnClickListener(view -> {
            if (mIOnItemClickListener != null) {
                mIOnItemClickListener.onItemClickListener(itemModel);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_exchange_list, parent, false));
    }

    public class Holder extends AbsBaseViewHolder{
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;
        @BindView(R2.id.tv_balance_exchange)
        TextView mTvBalanceExchange;
        @BindView(R2.id.tv_count_exchange)
        TextView mTvCountExchange;
        @BindView(R2.id.tv_option)
        TextView mTvOption;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
