/*
 * Shows a list of invited users, one row each, with name, formatted mobile number and a has-traded
 * marker. onCreateViewHolder inflates the row layout, and onBindViewHolder copies the model for a
 * position into the Holder's three views.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_my.R;
import com.mivano.module_biz_my.R2;

import java.util.List;

public class MyInvateAdapter extends AbsBaseAdapter<MyInvateAdapter.Holder, ResCustomModel> {

    public MyInvateAdapter(List<ResCustomModel> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResCustomModel model) {
        // The raw mobile value goes through FormatUtils.formatPhone rather than being set
        // directly.
        holder.mTvMobile.setText(FormatUtils.formatPhone(model.getMobile()));
        holder.mTvUserName.setText(FormatUtils.getTxtReplaceNull(model.getUsername()));
        // GONE rather than INVISIBLE, so the marker takes no space in the row when hasTradeFlag is
        // false.
        holder.mIvHasTrade.setVisibility(model.hasTradeFlag() ? View.VISIBLE : View.GONE);
    }

    @Override
    public @NonNull
    Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_custom, parent, false);
        return new Holder(view);
    }

    /**
     * Its fields are assigned by MyInvateAdapter$Holder_ViewBinding using the same three ids.
     */
    class Holder extends AbsBaseViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
        @BindView(R2.id.tv_username)
        TextView mTvUserName;
        @BindView(R2.id.tv_mobile)
        TextView mTvMobile;
        @BindView(R2.id.iv_has_trade)
        ImageView mIvHasTrade;
    }
}
