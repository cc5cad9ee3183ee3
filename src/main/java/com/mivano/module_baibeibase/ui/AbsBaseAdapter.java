package com.mivano.module_baibeibase.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/** RecyclerView adapter over a list of models, one model per row. */
public abstract class AbsBaseAdapter<VH extends AbsBaseViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected List<T> mDatas;

    public AbsBaseAdapter(List<T> datas) {
        mDatas = datas;
    }

    /** Shows these rows, copied into the list given to the constructor, which the screens read. */
    public void setDatas(List<T> datas) {
        if (mDatas == null) {
            mDatas = datas;
        } else if (datas != mDatas) {
            mDatas.clear();
            if (datas != null) mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, mDatas.get(position));
    }

    public abstract void onBindViewHolder(@NonNull VH holder, int position, T data);

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
