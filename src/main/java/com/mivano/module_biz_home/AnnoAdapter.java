/*
 * Lists announcements, one row per ResAnnoItemModel showing its title and creation time. Tapping a
 * row routes to the announcement detail with that item's id and the "type_anno" marker.
 */
package com.mivano.module_biz_home;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class AnnoAdapter extends AbsBaseAdapter<AnnoAdapter.Holder, ResAnnoItemModel> {

  public AnnoAdapter(List<ResAnnoItemModel> data) {
    super(data);
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position, ResAnnoItemModel model) {
    holder.mTvTitle.setText(model.title);
    holder.mTvTime.setText(model.createTime);
    // The listener captures this position's model, so each rebind replaces it with the current
    // item's id.
    holder.itemView.setOnClickListener(v -> AppRouter.routeToMainAnnoDetail(v.getContext(),model.id,"type_anno"));
  }

  @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Passing false leaves attaching the row to the RecyclerView, while still using the parent's
    // layout params.
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anno_list, parent,false));
  }

  /**
   * Holds the title and time text views of one row, bound by R2 ids.
   */
  public class Holder extends AbsBaseViewHolder {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_time)
    TextView mTvTime;

    public Holder(View itemView) {
      super(itemView);
    }
  }
}
