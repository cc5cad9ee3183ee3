/*
 * Binds ResFoundNavItemModel items to item_found_list rows. Each row shows a title, a time and an
 * image loaded through AppGlideModule, and a click routes by item kind. Rows are inflated in
 * onCreateViewHolder, where Holder caches their views once. onBindViewHolder, which also receives
 * the position's data, fills those views for each position and replaces the click listener.
 */
package com.mivano.module_biz_found;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResFoundNavItemModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

/**
 * Items of one found group. An article opens the detail web page, a short video the video screen.
 */
public class FoundListAdapter extends AbsBaseAdapter<FoundListAdapter.Holder, ResFoundNavItemModel> {

    public FoundListAdapter(List<ResFoundNavItemModel> list) {
        super(list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResFoundNavItemModel data) {
        holder.mTvTitle.setText(data.title);
        holder.mTvTime.setText(data.createTime);
        // Rows are recycled, so an item without an image must clear the drawable. Otherwise the
        // previous item's picture would stay.
        if (!TextUtils.isEmpty(data.image)) {
            AppGlideModule.displayImg(data.image, holder.mIv);
        } else {
            holder.mIv.setImageDrawable(null);
        }
        // The listener is replaced on every bind and captures this position's data, so a reused
        // row never opens the old item.
        holder.itemView.setOnClickListener(v -> {
            // isArticle is tested first. An item that is neither an article nor of type
            // 'shortVideo' does nothing on click.
            if (data.isArticle()) {
                AppRouter.routeToMainAnnoDetail(v.getContext(), data.typeId, AppRouter.PARAMS_TYPE_WV_FOUND_ARTICLE);
            } else if ("shortVideo".equals(data.type)) {
                AppRouter.routeToFoundVideoDetial(v.getContext(), data.typeId);
            }
        });
    }

    public static class Holder extends AbsBaseViewHolder {
        ImageView mIv;
        TextView mTvTitle;
        TextView mTvTime;

        /**
         * Views are looked up once per inflated row, not on every bind.
         */
        public Holder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
