/*
 * Builds rows for trade product records from the item_trade_buy_product layout. onCreateViewHolder
 * inflates that layout into a Holder that declares no view fields of its own. The list passed in
 * is handed to AbsBaseAdapter.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.model.ResTradeProductModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class TradeProductAdapter extends AbsBaseAdapter<TradeProductAdapter.Holder, ResTradeProductModel> {

    public TradeProductAdapter(List<ResTradeProductModel> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResTradeProductModel data) {

    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the list adds the row to the parent itself; the int argument
        // is not read.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_trade_buy_product, viewGroup, false);
        return new Holder(view);
    }

    public class Holder extends AbsBaseViewHolder{
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
