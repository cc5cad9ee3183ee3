/*
 * Lists points-exchange orders. Each row shows order details, an optional shipping block, a
 * confirm-receipt button and a nested list of the order's products. onBindViewHolder fills the
 * texts and shows either the shipping block or the divider. It shows the confirm button only for
 * orders waiting for receipt and passes taps on it to mItemClickListener, then builds the nested
 * list through initRecycylerView. The adapter changes no order state itself; what confirming does
 * is left to the listener.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jingbei.guess.sdk.utils.ClipboardUtil;
import com.mivano.module_baibeibase.model.ResIntegralExchangeRecodeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_my.R;
import com.mivano.module_biz_my.R2;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeRecodeAdapter extends AbsBaseAdapter<IntegralExchangeRecodeAdapter.Holder, ResIntegralExchangeRecodeItemModel> {
    public interface IItemClickListener {
        void onClickConfirmReceipt(int position, String order);
    }

    /**
     * Receives the row position and order number when a confirm button is tapped. When null, taps
     * have no effect.
     */
    IItemClickListener mItemClickListener;

    public IItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(IItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public IntegralExchangeRecodeAdapter(List<ResIntegralExchangeRecodeItemModel> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResIntegralExchangeRecodeItemModel data) {
        holder.mTvNo.setText(String.format("编号：%s", FormatUtils.getTxtReplaceNull(data.orderNum)));
        holder.mTvTime.setText(String.format("时间：%s", FormatUtils.getTxtReplaceNull(data.createTime)));
        holder.mTvStatus.setText(FormatUtils.getTxtReplaceNull(data.statusRemark));

        holder.mTvIntegralTotal.setText(String.format("合计积分：%s", FormatUtils.getTxtReplaceNull(data.sumPoint)));

        // The shipping block needs both the company and the tracking number. If either is null or
        // empty, the block is hidden and the divider shown; otherwise the reverse. This way
        // exactly one of the two is visible.
        if (TextUtils.isEmpty(data.logisticsCompany) || TextUtils.isEmpty(data.logisticsNo)) {
            holder.mLlExpress.setVisibility(View.GONE);

            holder.mViewDivider.setVisibility(View.VISIBLE);
        } else {
            holder.mLlExpress.setVisibility(View.VISIBLE);

            holder.mViewDivider.setVisibility(View.GONE);

            holder.mTvExpress.setText(String.format("物流信息：%s  %s", data.logisticsCompany, data.logisticsNo));

            // Copies only the tracking number, not the company name.
            holder.mIvCopyExpress.setOnClickListener((View view) -> {
                ClipboardUtil.copyToClipboard(view.getContext(), data.logisticsNo);
            });
        }

        // The confirm button depends on isWaitReceve. The position passed to the listener is the
        // one captured at bind time.
        if (data.isWaitReceve()) {
            holder.mBtnConfirm.setVisibility(View.VISIBLE);

            holder.mBtnConfirm.setOnClickListener((View view) -> {
                if (null != mItemClickListener) {
                    mItemClickListener.onClickConfirmReceipt(position, data.orderNum);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so all rows keep the same
            // layout. Clearing the listener stops a recycled holder from confirming the order it
            // showed earlier.
            holder.mBtnConfirm.setVisibility(View.INVISIBLE);

            holder.mBtnConfirm.setOnClickListener(null);
        }

        initRecycylerView(holder, data);
    }

    private void initRecycylerView(Holder holder, ResIntegralExchangeRecodeItemModel data) {
        // A null product list is replaced by an empty one stored on the model, so the nested
        // adapter always gets a list and later binds reuse that same list.
        if (null == data.list) {
            data.list = new ArrayList<>();
        }

        // Each bind creates a new nested adapter and a new vertical, non-reversed layout manager,
        // replacing whatever the recycled holder had before.
        IntegralExchangeRecodeSubAdapter _rvAdapter = new IntegralExchangeRecodeSubAdapter(data.list);
        LinearLayoutManager _llManager = new LinearLayoutManager(holder.mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.mRecyclerView.setLayoutManager(_llManager);

        holder.mRecyclerView.setAdapter(_rvAdapter);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_exchange_recode_list, parent, false));
    }

    public class Holder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_no)
        TextView mTvNo;

        @BindView(R2.id.tv_time)
        TextView mTvTime;

        @BindView(R2.id.tv_status)
        TextView mTvStatus;

        @BindView(R2.id.rv)
        RecyclerView mRecyclerView;

        @BindView(R2.id.view_divider_2)
        View mViewDivider;

        @BindView(R2.id.ll_express)
        LinearLayout mLlExpress;

        @BindView(R2.id.tv_express)
        TextView mTvExpress;

        @BindView(R2.id.iv_copy_express)
        ImageView mIvCopyExpress;

        @BindView(R2.id.tv_integral_total)
        TextView mTvIntegralTotal;

        @BindView(R2.id.btn_confirm)
        Button mBtnConfirm;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
