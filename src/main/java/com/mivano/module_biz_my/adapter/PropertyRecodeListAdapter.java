/*
 * Lists balance-change records for either a property account or a points account, with the mode
 * chosen for the whole adapter by setType. getItemViewType returns that single mode for every row.
 * onCreateViewHolder turns it into either a plain Holder or an IntegralHolder, both on the same
 * layout. onBindViewHolder always fills the shared type, time and amount views first, colouring
 * and signing the amount, then hands off to the overload for the holder's subclass.
 */
package com.mivano.module_biz_my.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_my.R;
import com.mivano.module_biz_my.R2;

import java.util.List;

public class PropertyRecodeListAdapter extends AbsBaseAdapter<PropertyRecodeListAdapter.Holder, ResPropertyRecodeItemModel> {
    public static final int TYPE_PROPERTY_RECODE = 0;
    public static final int TYPE_INTEGRAL_RECODE = 1;
    /**
     * Defaults to the property mode, so rows use a plain Holder and no points suffix until
     * setType(TYPE_INTEGRAL_RECODE) is called.
     */
    private int mType = TYPE_PROPERTY_RECODE;

    /**
     * This changes the type reported for every row and the suffix added in onBindViewCommonHolder;
     * the adapter is not notified here.
     */
    public void setType(int type) {
        mType = type;
    }

    public PropertyRecodeListAdapter(List<ResPropertyRecodeItemModel> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one view type, so a single adapter never mixes the two kinds of row.
        return mType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResPropertyRecodeItemModel model) {
        onBindViewCommonHolder(holder, position, model);
        // The shared views are already bound above, so the subclass overloads only need to handle
        // extra per-type work.
        if (holder instanceof IntegralHolder){
            onBindViewHolder((IntegralHolder) holder, position, model);
        } else if (holder instanceof PropertyHolder){
            onBindViewHolder((PropertyHolder) holder, position, model);
        }
    }

    public void onBindViewCommonHolder(@NonNull Holder holder, int position, ResPropertyRecodeItemModel model) {
        holder.mTvType.setText(FormatUtils.getTxtReplaceNull(model.tradeType));
        holder.mTvTime.setText(FormatUtils.getTxtReplaceNull(model.createTime));
        String money;
        // The amount is formatted before the sign check, so the plus is added to the formatted
        // text, not to the raw value.
        money = FormatUtils.formatAmount(model.changeAmount);
        // Decreases are shown in green, increases in red with a leading plus sign
        if (!TextUtils.isEmpty(model.changeAmount) && model.changeAmount.contains("-")) {
            holder.mTvAmount.setTextColor(Color.parseColor("#38C751"));
        } else {
            holder.mTvAmount.setTextColor(Color.parseColor("#FF3B30"));
            money = "+" + money;
        }
        // In points mode, a changeAmount of "10" gives "+" followed by its formatted value and
        // then 积分 (points); a negative amount gets the suffix but no plus.
        if (TYPE_INTEGRAL_RECODE == mType) {
            money = String.format("%s积分", money);
        }
        holder.mTvAmount.setText(money);
    }

    public void onBindViewHolder(@NonNull IntegralHolder holder, int position, ResPropertyRecodeItemModel model) {
    }

    public void onBindViewHolder(@NonNull PropertyHolder holder, int position, ResPropertyRecodeItemModel model) {
    }

    @Override
    public @NonNull
    Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any value other than TYPE_INTEGRAL_RECODE gets a plain Holder; both branches inflate
        // item_property_recode.
        if (viewType != TYPE_INTEGRAL_RECODE){
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_recode, parent, false));
        } else {
            return new IntegralHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_recode, parent, false));
        }
    }

    /**
     * Adds no views of its own; its class alone routes binding to the IntegralHolder overload.
     */
    class IntegralHolder extends Holder {

        public IntegralHolder(View itemView) {
            super(itemView);
        }
    }

    class PropertyHolder extends Holder {

        public PropertyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its fields are assigned by PropertyRecodeListAdapter$Holder_ViewBinding, and both subclasses
     * inherit them.
     */
    class Holder extends AbsBaseViewHolder {

        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_amount)
        TextView mTvAmount;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
