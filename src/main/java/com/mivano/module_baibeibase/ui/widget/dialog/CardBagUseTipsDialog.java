/*
 * Fills CommonListDailog2's list with usage tips: the model's t list goes to a
 * CardBagUseTipsAdapter, laid out by a vertical LinearLayoutManager.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mivano.module_baibeibase.ui.AbsBaseAdapter;

import java.util.List;

public class CardBagUseTipsDialog extends CommonListDailog2<List<String>> {

    public CardBagUseTipsDialog(Context context) {
        super(context);
    }

    public CardBagUseTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @NonNull
    @Override
    public AbsBaseAdapter getAdapter(CommonListDailogModel<List<String>> item) {
        // Built from the model's t list, so each string becomes one numbered tip row.
        return new CardBagUseTipsAdapter(item.t);
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new manager on every call, since a LayoutManager can be attached to only one
        // RecyclerView.
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }
}
