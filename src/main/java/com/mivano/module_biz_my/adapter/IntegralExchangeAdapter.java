/*
 * Lists exchangeable products, each with a quantity field and minus and plus buttons. The typed
 * quantity is written back into the item's num, and an optional listener is notified after every
 * change. onBindViewHolder fills the row and replaces the EditText's text watcher with one bound
 * to the current item. The minus and plus handlers change the count only by rewriting the
 * EditText, so saving and notifying always go through the watcher. mMapTextWatcher is the shared
 * state that ties a recycled EditText to its last watcher.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResIntegralExchangeModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_biz_my.R;
import com.mivano.module_biz_my.R2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralExchangeAdapter extends AbsBaseAdapter<IntegralExchangeAdapter.Holder, ResIntegralExchangeModel> {
    /**
     * Notified, with no arguments, after any row's quantity text changes. When null, nobody is
     * told.
     */
    private ICountChangeListener mCountChangeListener;

    /**
     * Maps each EditText to the watcher last added to it, so a rebind of a recycled holder can
     * remove the old one. Entries are overwritten, not removed, leaving one entry for each
     * EditText that has been bound.
     */
    Map<EditText, TextWatcher> mMapTextWatcher = new HashMap<>();

    public ICountChangeListener getCountChangeListener() {
        return mCountChangeListener;
    }

    public void setCountChangeListener(ICountChangeListener countChangeListener) {
        mCountChangeListener = countChangeListener;
    }

    public IntegralExchangeAdapter(List<ResIntegralExchangeModel> data) {
        super(data);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull Holder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResIntegralExchangeModel data) {
        AppGlideModule.displayImgHasRadius(data.imgUrl, holder.mIv, 3);
        holder.mTvTitle.setText(data.productName);
        // sellPrice is formatted with %s, so whatever its type is shown as its string form after
        // the points label.
        holder.mTvIntegral.setText(String.format("积分：%s", data.sellPrice));

        EditText _et = holder.mEtCount;
        // The old watcher must be removed before the setText below. Otherwise, filling in this
        // item's num would fire the watcher of the item this holder showed before and overwrite
        // that item's num.
        if (mMapTextWatcher.containsKey(_et)) {
            TextWatcher _tw = mMapTextWatcher.get(_et);
            if (null != _tw) {
                _et.removeTextChangedListener(_tw);
            }
        }

        // 赋值
        holder.mEtCount.setText(data.num);

        // The watcher captures this position's data, so typing updates the model of the row now
        // shown. It is added after setText, so filling in the stored value does not itself notify
        // the listener.
        TextWatcher _tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.num = editable.toString();

                if (null != mCountChangeListener) {
                    mCountChangeListener.onCountChangeListener();
                }
            }
        };
        mMapTextWatcher.put(_et, _tw);
        _et.addTextChangedListener(_tw);

        // Minus: text that does not parse as an int (empty, non-numeric or beyond int range) is
        // left unchanged. A count of 0 stays 0; otherwise, for example, "3" becomes "2" and the
        // cursor moves to the end. The new value reaches data.num through the watcher.
        holder.mTvSub.setOnClickListener((View view) -> {
            int _count;
            try {
                _count = Integer.parseInt(holder.mEtCount.getText().toString());
            } catch (Exception e) {
                return;
            }

            if (_count > 0) {
                --_count;
                holder.mEtCount.setText("" + _count);
                holder.mEtCount.setSelection(("" + _count).length());
            }
        });
        // Plus: unparsable text counts as 0, so an empty field becomes "1", and "5" becomes "6"
        // with the cursor at the end. Like minus, it relies on the watcher to store the value and
        // notify the listener.
        holder.mTvPlus.setOnClickListener((View view) -> {
            int _count;
            try {
                _count = Integer.parseInt(holder.mEtCount.getText().toString());
            } catch (Exception e) {
                _count = 0;
            }

            ++_count;
            holder.mEtCount.setText("" + _count);
            holder.mEtCount.setSelection(("" + _count).length());
        });
    }

    private void addTextWatcher(EditText _et, ResIntegralExchangeModel data) {
        if (mMapTextWatcher.containsKey(_et)) {
            TextWatcher _tw = mMapTextWatcher.get(_et);
            if (null != _tw) {
                _et.removeTextChangedListener(_tw);
            }
        }

        TextWatcher _tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.num = editable.toString();

                if (null != mCountChangeListener) {
                    mCountChangeListener.onCountChangeListener();
                }
            }
        };
        mMapTextWatcher.put(_et, _tw);
        _et.addTextChangedListener(_tw);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_list, parent, false));
    }

    public interface ICountChangeListener {
        void onCountChangeListener();
    }

    /**
     * Row views, assigned by IntegralExchangeAdapter$Holder_ViewBinding from the ids in
     * item_integral_list.
     */
    public class Holder extends AbsBaseViewHolder {
        @BindView(R2.id.iv)
        ImageView mIv;

        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        @BindView(R2.id.tv_integral)
        TextView mTvIntegral;

        @BindView(R2.id.tv_sub)
        TextView mTvSub;

        @BindView(R2.id.et_count)
        EditText mEtCount;

        @BindView(R2.id.tv_plus)
        TextView mTvPlus;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
