/*
 * Shows transaction history records as rows. Each position reports mType as its view type, but
 * onCreateViewHolder always inflates item_transaction into a TransactionHolder. The generic bind
 * hook casts to TransactionHolder and forwards to the narrower overload. That overload writes the
 * image, deal number, time, product name and code, price, count, total amount, buy or sell label
 * and auto-trade flag from a ResTransactionHistoryModel.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResTransactionHistoryModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

public class TransactionHistoryAdapter extends AbsBaseAdapter<TransactionHistoryAdapter.  Holder, ResTransactionHistoryModel> {

    public static final int TYPE_TRANSACTION = 0;
    /**
     * The value is returned for every position.
     */
    private int mType = TYPE_TRANSACTION;

    public TransactionHistoryAdapter(List<ResTransactionHistoryModel> list) {
        super(list);
    }

    /**
     * Any int is accepted; the only constant defined here is TYPE_TRANSACTION.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder , int position , ResTransactionHistoryModel data) {
        // Holders from onCreateViewHolder are always TransactionHolder, so this passes for them;
        // any other Holder stays unbound.
        if(holder instanceof TransactionHolder){
            onBindViewHolder((TransactionHolder)holder, position, data);
        }
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is not consulted, so every type gets the same layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction, viewGroup, false);
        return new TransactionHolder(view);
    }

    /**
     * Java picks this overload only when the static type is TransactionHolder, which is why the
     * generic hook casts first.
     */
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position, ResTransactionHistoryModel data) {
        AppGlideModule.displayImgHasRadius(data.imageUrl , holder.mIv , 3);
        holder.mTvNo.setText(String.format("编号：%s" , data.dealNo));
        // dealNo and createTime go to %s unchanged, so a null shows as "null".
        holder.mTvTime.setText(String.format("时间：%s" , data.createTime));
        holder.mTvTitle.setText(FormatUtils.getTxtReplaceNull(data.productTradeName));
        holder.mTvCode.setText(String.format("代码：%s" , FormatUtils.getTxtReplaceNull(data.productTradeNo)));
        holder.mTvPrice.setText( FormatUtils.formatAmount(data.price) );
        holder.mTvCount.setText(data.count);
        holder.mTvAmount.setText( FormatUtils.formatAmount(data.totalPrice));
        // The label is selected exactly when the record is not a sell. Its text comes from
        // getSellTypeStr.
        holder.mTvType.setSelected(!data.isSellType());
        holder.mTvType.setText(data.getSellTypeStr());
        // GONE keeps the flag from taking space on records that are not auto trades.
        holder.mTvFlagAutoBuy.setVisibility(data.isAutoTrade() ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the views shared by both holder levels; the fields are package-private so the binding
     * class can assign them.
     */
    public class Holder extends AbsBaseViewHolder {
        @BindView(R.id.tv_num)
        TextView mTvNo;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_code)
        TextView mTvCode;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the type label, unit price, total amount and auto-buy flag on top of the shared row
     * views.
     */
    public class TransactionHolder extends Holder{
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_auto_buy_flag)
        TextView mTvFlagAutoBuy;

        public TransactionHolder(View itemView) {
            super(itemView);
        }
    }

}
