package com.mivano.module_baibeibase.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the subclass's @BindView fields to the item view through its ButterKnife binding.
 */
public class AbsBaseViewHolder extends RecyclerView.ViewHolder {

    public AbsBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
