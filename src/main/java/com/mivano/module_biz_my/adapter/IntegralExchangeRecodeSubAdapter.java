/*
 * Turns a list of exchange-record sub-items into list rows that show an image, product name, price
 * in points and quantity. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder receives the model for a position and fills that holder's four views. The
 * Holder's fields are assigned by the matching ViewBinding class from the same view ids.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResIntegralExchangeRecodeSubItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_my.R;
import com.mivano.module_biz_my.R2;

import java.util.List;

public class IntegralExchangeRecodeSubAdapter extends AbsBaseAdapter<IntegralExchangeRecodeSubAdapter.Holder, ResIntegralExchangeRecodeSubItemModel> {
    public IntegralExchangeRecodeSubAdapter(List<ResIntegralExchangeRecodeSubItemModel> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResIntegralExchangeRecodeSubItemModel model) {
        // The third argument is a corner radius passed to the image helper along with the URL and
        // target view.
        AppGlideModule.displayImgHasRadius(model.imageUrl, holder.mIv, 3);
        holder.mTvTitle.setText(FormatUtils.getTxtReplaceNull(model.productName));
        // The label is Chinese for "points", so a sellPrice of 100 is shown as 积分：100.
        holder.mTvIntegral.setText(String.format("积分：%s", FormatUtils.getTxtReplaceNull(model.sellPrice)));
        // Quantity gets a leading X, so a count of 2 is shown as X2.
        holder.mTvCount.setText("X" + FormatUtils.getTxtReplaceNull(model.count));
    }

    @Override
    public @NonNull
    Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // adding the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_exchanged_sub, parent, false);
        return new Holder(view);
    }
    /**
     * The view fields are package-private so the binding class in this package can assign them and
     * set them back to null.
     */
    public class Holder extends AbsBaseViewHolder{

        @BindView(R2.id.iv)
        ImageView mIv;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_integral)
        TextView mTvIntegral;
        @BindView(R2.id.tv_count)
        TextView mTvCount;
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
