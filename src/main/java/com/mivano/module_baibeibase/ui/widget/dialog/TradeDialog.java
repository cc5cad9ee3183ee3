/*
 * Shows a trade summary as a two-button list dialog. getAdapter turns the ITradeDialogModel in the
 * model's t into four title/value rows, in the order name, type, price, count, and TradeAdapter
 * renders each row as one line of text. Rows stack in a vertical LinearLayoutManager, and button
 * handling comes from CommonListDailog1.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TradeDialog extends CommonListDailog1<ITradeDialogModel> {
    public TradeDialog(Context context) {
        super(context);
    }

    public TradeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    public AbsBaseAdapter getAdapter(CommonListDailogModel<ITradeDialogModel> model) {
        // model.t must be non-null, since each of its getters is called to build the rows.
        return new TradeAdapter(getListDataByInterface(model.t));
    }

    private List<TradeDialogItemModel> getListDataByInterface(ITradeDialogModel model) {
        List<TradeDialogItemModel> list = new ArrayList<>();
        list.add(new TradeDialogItemModel(model.getNameTitle(), model.getNameValue()));
        list.add(new TradeDialogItemModel(model.getTypeTitle(), model.getTypeValue()));
        list.add(new TradeDialogItemModel(model.getPriceTitle(), model.getPriceValue()));
        list.add(new TradeDialogItemModel(model.getCountTitle(), model.getCountValue()));
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // mContext comes from the base dialog; rows run top to bottom and are not reversed.
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    public class Holder extends AbsBaseViewHolder {

        /**
         * Bound through TradeDialog$Holder_ViewBinding, which looks up tv_title in the row view.
         */
        @BindView(R.id.tv_title)
        TextView mTv;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    public class TradeDialogItemModel {

        public String title;
        public String value;

        public TradeDialogItemModel(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    public class TradeAdapter extends AbsBaseAdapter<Holder, TradeDialogItemModel> {

        public TradeAdapter(List<TradeDialogItemModel> list) {
            super(list);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_trade, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position, TradeDialogItemModel data) {
            // Example: title "Price" and value "12.5" give "Price：12.5", joined by the full-width
            // colon in the format string.
            holder.mTv.setText(String.format("%1s：%2s", data.title, data.value));
        }
    }
}
