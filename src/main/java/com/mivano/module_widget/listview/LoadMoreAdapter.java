/*
 * Wraps another RecyclerView adapter and adds a footer row while mShowLoadMore is set. Positions
 * below the inner item count, and their view types, are handed to the inner adapter, and the
 * observer registered in the constructor forwards its change events so the wrapper stays in step.
 * Binding the footer posts one onLoadMore call and sets mIsLoading. showLoadMore or
 * hideLoadMoreView clears that flag, so the caller must call one of them after each load finishes
 * to allow the next request.
 */
package com.mivano.module_widget.listview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Wraps a list adapter and adds a "load more" footer row that calls onLoadMore once per showLoadMore. */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type kept for the footer; the inner adapter must not use the same value.
     */
    private static final int TYPE_LOAD_MORE = 0x7f0fffff;

    public interface OnLoadListener {
        void onLoadMore();
    }

    private final Context mContext;
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mAdapter;
    private OnLoadListener mOnLoadListener;
    private boolean mShowLoadMore;
    private boolean mIsLoading;

    @SuppressWarnings("rawtypes")
    public LoadMoreAdapter(Context context, RecyclerView.Adapter adapter) {
        mContext = context;
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // The footer is always last, so inner positions are the same in the wrapper and
                // ranges are forwarded unchanged.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A multi-item move has no single-position notify, so it is sent as a full
                // refresh.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    public void showLoadMore() {
        mShowLoadMore = true;
        mIsLoading = false;
        // Full refresh, because the item count grows by the footer row.
        notifyDataSetChanged();
    }

    public void hideLoadMoreView() {
        mShowLoadMore = false;
        mIsLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 inner items with the footer shown give 11 rows, and the footer is at
        // position 10.
        return mAdapter.getItemCount() + (mShowLoadMore ? 1 : 0);
    }

    private boolean isFooter(int position) {
        return mShowLoadMore && position == mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_LOAD_MORE;
        }
        return mAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer is built in code; no layout resource is involved.
        if (viewType == TYPE_LOAD_MORE) {
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            tv.setPadding(0, padding, 0, padding);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setText("正在加载...");
            return new FooterHolder(tv);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            // mIsLoading blocks repeat requests when the footer is bound again, for example after
            // scrolling away and back, before the previous load has finished.
            if (!mIsLoading && mOnLoadListener != null) {
                mIsLoading = true;
                // Posted, so the listener never changes the list while it is being laid out.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the posted task, because hideLoadMoreView may run
                        // between the post and the task.
                        if (mShowLoadMore && mOnLoadListener != null) {
                            mOnLoadListener.onLoadMore();
                        }
                    }
                });
            }
            // The footer is never passed to the inner adapter.
            return;
        }
        mAdapter.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Footer holders are skipped because the inner adapter did not create them.
        if (!(holder instanceof FooterHolder)) {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            mAdapter.onViewRecycled(holder);
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(TextView itemView) {
            super(itemView);
        }
    }
}
