/*
 * Shows pick-up records in a list adapter built on AbsBaseAdapter. Each position reports mType as
 * its view type, yet onCreateViewHolder always returns a PickUpHolder. The generic bind hook
 * therefore downcasts and forwards to the PickUpHolder overload. That overload fills the image,
 * labels, status, ticket flag, confirm-receipt button and logistics block from a
 * ResPickUpRecodeModel. Confirm clicks go to the registered IOnItemClickListener, and copy clicks
 * put the logistics number on the clipboard.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jingbei.guess.sdk.utils.ClipboardUtil;
import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResPickUpRecodeModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

public class PickUpRecodeListAdapter extends AbsBaseAdapter<PickUpRecodeListAdapter.Holder, ResPickUpRecodeModel> {
    public static final int TYPE_PICK_UP_RECODE_LIST = 0;

    /**
     * setType can store any int, not only this constant, and getItemViewType returns it for every
     * position.
     */
    private int mType = TYPE_PICK_UP_RECODE_LIST;

    /**
     * Receives the position and record that were bound when the confirm-receipt button was
     * clicked.
     */
    public interface IOnItemClickListener {
        void onItemClickListener(int position, ResPickUpRecodeModel data);
    }

    /**
     * May be null, and then confirm clicks do nothing.
     */
    IOnItemClickListener mOnItemClickListener;

    public PickUpRecodeListAdapter(List<ResPickUpRecodeModel> list) {
        super(list);
    }

    public void setType(int type) {
        mType = type;
    }

    public IOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResPickUpRecodeModel data) {
        // Holders created by onCreateViewHolder are always PickUpHolder, so this check passes for
        // them. Any other Holder is left untouched.
        if(holder instanceof PickUpHolder){
            onBindViewHolder((PickUpHolder)holder, position, data);
        }
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored here. attachToRoot is false because the list attaches the row
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pick_up_recode_list, viewGroup, false);
        return new PickUpHolder(view);
    }

    /**
     * Java picks this overload only when the static type is PickUpHolder, which is why the generic
     * hook casts before calling it.
     */
    public void onBindViewHolder(@NonNull PickUpHolder holder, int position, ResPickUpRecodeModel data){
        AppGlideModule.displayImgHasRadius(data.imgUrl , holder.mIv , 3);
        // deliveryNo and deliveryCount go to %s as they are, so String.format prints a null as the
        // text "null".
        holder.mTvNo.setText(String.format("编号：%s" , data.deliveryNo));
        holder.mTvTime.setText(String.format("时间：%s" , FormatUtils.getTxtReplaceNull(data.deliveryTime)));
        holder.mTvTitle.setText(FormatUtils.getTxtReplaceNull(data.productTradeName));
        holder.mTvCode.setText(String.format("代码：%s" , FormatUtils.getTxtReplaceNull(data.productTradeNo)));
        holder.mTvCount.setText(String.format("提货数量：%s" , data.deliveryCount));
        holder.mTvStatus.setText(data.deliveryStatusStr);
        // GONE rather than INVISIBLE, so a row without a ticket pick-up takes no space for the
        // flag.
        holder.mIvFlagTicketPickUp.setVisibility(data.isTicketPickUpType() ? View.VISIBLE : View.GONE);

        // Visibility is set in both branches because rows are recycled, and a row that showed the
        // button before must hide it for a record without confirm receipt.
        if(data.hasConfirmReceive()){
            holder.mTvConfirmReceiver.setVisibility(View.VISIBLE);
            holder.mTvConfirmReceiver.setOnClickListener(e->{
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClickListener(position , data);
                }
            });
        }else{
            holder.mTvConfirmReceiver.setVisibility(View.GONE);
        }

        // The logistics block hides only when company and number are both empty. If just one is
        // present, the block shows and the other passes through getTxtReplaceNull.
        if(TextUtils.isEmpty(data.logisticsCompany) && TextUtils.isEmpty(data.logisticsNo)){
            holder.mLlExpress.setVisibility(View.GONE);
        }else {
            holder.mLlExpress.setVisibility(View.VISIBLE);
            // Company and number are joined by one space after the label. For example, company SF
            // and number 123 show as the label followed by "SF 123".
            String text = String.format("物流信息：%1s %2s" ,  FormatUtils.getTxtReplaceNull(data.logisticsCompany),
                    FormatUtils.getTxtReplaceNull(data.logisticsNo));
            holder.mTvExpress.setText(text);

            // Copying is wired only when there is a number to copy. A recycled row drops the
            // listener of the record it showed before.
            if(!TextUtils.isEmpty(data.logisticsNo)) {
                holder.mIvCopy.setOnClickListener(e -> {
                    ClipboardUtil.copyToClipboard(e.getContext(), data.logisticsNo);
                });
            } else {
                holder.mIvCopy.setOnClickListener(null);
            }
        }
    }

    /**
     * Holds the views that both holder levels share. The fields are package-private so the binding
     * class in this package can assign them.
     */
    public class Holder extends AbsBaseViewHolder{
        @BindView(R.id.tv_num)
        TextView mTvNo;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_code)
        TextView mTvCode;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.iv_copy)
        ImageView mIvCopy;
        @BindView(R.id.tv_confirm_receiver)
        TextView mTvConfirmReceiver;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds status, logistics and ticket-flag views. Its mIvCopy hides Holder's field of the same
     * name, and this adapter's bind code uses this one.
     */
    public class PickUpHolder extends Holder{
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.ll_express)
        LinearLayout mLlExpress;
        @BindView(R.id.tv_express)
        TextView mTvExpress;
        @BindView(R.id.iv_copy)
        ImageView mIvCopy;
        @BindView(R.id.iv_flag_ticket_pick_up)
        ImageView mIvFlagTicketPickUp;

        public PickUpHolder(View itemView) {
            super(itemView);
        }
    }
}
