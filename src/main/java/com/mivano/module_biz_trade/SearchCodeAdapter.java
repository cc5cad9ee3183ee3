/*
 * Adapter that shows a list of strings, one per row in a TextView, and reports which row was
 * tapped. Rows are inflated from item_search_code. onBindViewHolder sets each row's text and a
 * click listener that passes the row's position and string to the registered IOnItemClickListener.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class SearchCodeAdapter extends AbsBaseAdapter<SearchCodeAdapter.Holder,String> {

    private IOnItemClickListener mOnItemClickListener;

    public SearchCodeAdapter(List<String> datas) {
        super(datas);
    }

    public IOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position, final String s) {

        holder.mTvCode.setText(s);
        // A new listener replaces the old one on every bind. It reads mOnItemClickListener at
        // click time, so a listener set after binding still receives clicks, and with none set the
        // tap does nothing.
        holder.mTvCode.setOnClickListener(v -> {
            if(mOnItemClickListener != null) {
                // position and s are the values captured when this row was last bound.
                mOnItemClickListener.onItemClickListener(position,s);
            }
        });



    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_code, parent, false));
    }

    public class Holder extends AbsBaseViewHolder{

        @BindView(R2.id.tv_code)
        TextView mTvCode;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface IOnItemClickListener {
        void onItemClickListener(int position ,String s);
    }
}
