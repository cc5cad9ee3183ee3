/*
 * Binds a list of TradeItemModel to inflated cells through the AbsBaseAdapter base, which hands
 * each position's data to onBindViewHolder. The holder looks up the image and name views once for
 * each inflated cell. Taps are sent to a listener that can be set or replaced at any time.
 */
package com.mivano.baibeiconstant.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.baibeiconstant.R;
import com.mivano.module_baibeibase.model.TradeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

/**
 * Grid cells of the trade tab: icon and name. A tap hands the item to the listener.
 */
public class TradeFragItemAdapter extends AbsBaseAdapter<TradeFragItemAdapter.Holder, TradeItemModel> {

    public interface IItemClickListener {
        void onItemClick(TradeItemModel model);
    }

    /**
     * May stay null; taps are then ignored.
     */
    private IItemClickListener mItemClickListener;

    public TradeFragItemAdapter(List<TradeItemModel> list) {
        super(list);
    }

    public void setItemClickListener(IItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent gives the view its layout params, and attachToRoot false leaves
        // attaching to the RecyclerView.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_frag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, TradeItemModel data) {
        // res is used as a drawable resource id, and name as the label text.
        holder.mIv.setImageResource(data.res);
        holder.mTvName.setText(data.name);
        // The listener field is read when the tap happens, not when the cell is bound, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(data);
            }
        });
    }

    /**
     * Caches the two child views so that rebinding a recycled cell only sets values.
     */
    public static class Holder extends AbsBaseViewHolder {
        ImageView mIv;
        TextView mTvName;

        public Holder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
