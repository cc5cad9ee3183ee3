/*
 * Supplies RecyclerView rows for a list of ResPropertyTransferModel items, handing the list to
 * AbsBaseAdapter and creating each row from the item_transfer_recode layout.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.model.ResPropertyTransferModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class TransferPropertyAdapter extends AbsBaseAdapter<TransferPropertyAdapter.Holder, ResPropertyTransferModel> {
    public TransferPropertyAdapter(List<ResPropertyTransferModel> list) {
        super(list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply, with attachToRoot false because
        // RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_recode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResPropertyTransferModel item) {

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class Holder extends AbsBaseViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
