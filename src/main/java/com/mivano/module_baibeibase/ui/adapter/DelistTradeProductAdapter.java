/*
 * Lists delistable entrust orders in a RecyclerView and tracks one selected row by its entrust
 * number. setDatas preselects the first order when nothing is selected yet, and binding colours
 * the selected row. A tap moves the selection, redraws every row and reports the order to the
 * listener.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.model.ResProductDelistModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

/** Market entrusts to delist from; a tapped row is selected, the first one until then. */
public class DelistTradeProductAdapter extends AbsBaseAdapter<DelistTradeProductAdapter.Holder, ResProductDelistModel> {

    private static final int COLOR_SELECTED = Color.parseColor("#FFF1E6");
    private static final int COLOR_NORMAL = Color.WHITE;

    public interface IOnItemClickListener {
        void onItemClickListener(ResProductDelistModel item);
    }

    private IOnItemClickListener mOnItemClickListener;
    /**
     * The selection is kept by entrustNo rather than position, so it survives reordering or
     * reloading as long as that order is still in the list.
     */
    private String mSelEntrustNo;

    public DelistTradeProductAdapter(List<ResProductDelistModel> list) {
        super(list);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List<ResProductDelistModel> datas) {
        // Only the first load with rows picks a default. A later reload keeps the earlier choice
        // even if that order is gone, which leaves no row highlighted.
        if (mSelEntrustNo == null && datas != null && !datas.isEmpty()) {
            mSelEntrustNo = datas.get(0).entrustNo;
        }
        super.setDatas(datas);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delist_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResProductDelistModel data) {
        holder.mTvNo.setText(String.format("委托单号：%s", nullToEmpty(data.entrustNo)));
        // Shows the customer name, or the customer number when the name is null or empty.
        holder.mTvCustomer.setText(nullToEmpty(TextUtils.isEmpty(data.customerName) ? data.customerNo : data.customerName));
        holder.mTvPrice.setText(String.format("价格：%s", nullToEmpty(data.price)));
        holder.mTvCount.setText(String.format("数量：%s", data.entrustCount));
        holder.mTvMinTrade.setText(String.format("最低成交：%s", data.minTrade));

        // A row whose entrustNo is null is never shown as selected, because a null selection
        // matches nothing.
        boolean selected = mSelEntrustNo != null && mSelEntrustNo.equals(data.entrustNo);
        holder.itemView.setSelected(selected);
        // The colour is set in both cases because holders are reused. Setting only the selected
        // case would leave old highlights on recycled rows.
        holder.itemView.setBackgroundColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        holder.itemView.setOnClickListener(v -> {
            mSelEntrustNo = data.entrustNo;
            // The whole list is redrawn because the position of the previously selected row is not
            // tracked.
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListener(data);
            }
        });
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static class Holder extends AbsBaseViewHolder {
        TextView mTvNo;
        TextView mTvCustomer;
        TextView mTvPrice;
        TextView mTvCount;
        TextView mTvMinTrade;

        /**
         * Views are looked up by id here, after the base class's ButterKnife binding has run.
         */
        public Holder(View itemView) {
            super(itemView);
            mTvNo = itemView.findViewById(R.id.tv_no);
            mTvCustomer = itemView.findViewById(R.id.tv_customer);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvCount = itemView.findViewById(R.id.tv_count_delist);
            mTvMinTrade = itemView.findViewById(R.id.tv_count_trade_min);
        }
    }
}
