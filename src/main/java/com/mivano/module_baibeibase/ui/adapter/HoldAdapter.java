/*
 * Shows ResTradeProductHoldModel items in a RecyclerView using one of three row layouts, and
 * setType picks that layout for the whole list. Hold rows have pick-up, buy and sell buttons,
 * compact rows serve the buy and sell lists, and ticket rows have revoke and copy actions.
 * getItemViewType returns the one stored type, and onCreateViewHolder turns it into a holder
 * class. The overridden bind method then sends each holder to a typed overload that fills its
 * views. Clicks leave the adapter through three optional listeners, or through AppRouter
 * navigation for pick-up and buy.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jingbei.guess.sdk.utils.ClipboardUtil;
import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.R2;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

/**
 * 持有适配器
 */
public class HoldAdapter extends AbsBaseAdapter<AbsBaseViewHolder, ResTradeProductHoldModel> {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder. BUY and SELL produce the
     * same compact row.
     */
    public static final int TYPE_HOLD = 0;
    public static final int TYPE_TICKET = 1;
    public static final int TYPE_BUY = 2;
    public static final int TYPE_SELL = 3;

    /**
     * Applies to every row at once. It starts as TYPE_HOLD until setType changes it.
     */
    private int mType = TYPE_HOLD;

    /**
     * This listener is read when the sell button is clicked, not at bind time. Setting it late
     * still reaches rows that are already bound.
     */
    private IOnClickListener mOnClickListener;
    /**
     * The revoke listener is also read at click time. A null value turns the revoke button into a
     * no-op.
     */
    private IOnItemClickListener mOnRevokeClickListener;
    /**
     * This listener is read at bind time. Only rows bound after it is set get a row click handler
     * from this adapter.
     */
    private IOnItemClickListener mOnItemClickListener;

    public HoldAdapter(List<ResTradeProductHoldModel> modelList) {
        super(modelList);
    }

    public IOnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(IOnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public IOnItemClickListener getOnRevokeClickListener() {
        return mOnRevokeClickListener;
    }

    public void setOnRevokeClickListener(IOnItemClickListener onRevokeClickListener) {
        mOnRevokeClickListener = onRevokeClickListener;
    }

    public IOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Changes the type reported for all positions. Existing holders keep their class until
     * RecyclerView asks for view types again.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position. For example, after setType(TYPE_TICKET) every row reports 1 and is
        // built as a TicketHolder.
        return mType;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsBaseViewHolder holder, int position, ResTradeProductHoldModel model) {
        // The lambda captures position and model as they are when this row is bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClickListener(position, model);
            });
        }
        // Dispatches on the holder's runtime class to the matching overload below. A holder of any
        // other class gets only the row click.
        if (holder instanceof HoldHolder) {
            onBindViewHolder((HoldHolder) holder, position, model);
        } else if (holder instanceof TicketHolder) {
            onBindViewHolder((TicketHolder) holder, position, model);
        } else if (holder instanceof HoldBuyHolder) {
            onBindViewHolder((HoldBuyHolder) holder, position, model);
        }
    }

    /**
     * Fills the compact row. canSellCount and newPrice are joined with an empty string to make
     * text, while totalCount is passed as it is.
     */
    public void onBindViewHolder(@NonNull HoldBuyHolder holder, int position, ResTradeProductHoldModel model) {
        holder.mTvCode.setText(FormatUtils.getTxtReplaceNull(model.productTradeNo));
        holder.mTvName.setText(FormatUtils.getTxtReplaceNull(model.productName));
        holder.mTvCountHold.setText(FormatUtils.getTxtReplaceNull(model.totalCount));
        holder.mTvCountSell.setText(FormatUtils.getTxtReplaceNull(model.canSellCount + ""));
        holder.mTvPrice.setText(FormatUtils.getTxtReplaceNull(model.newPrice + ""));
        // The selected state and the label both follow isMainType, so the view's selected styling
        // matches the text.
        holder.mTvType.setSelected(model.isMainType());
        holder.mTvType.setText(model.isMainType() ? "零售商品" : "折扣商品");
    }

    public void onBindViewHolder(@NonNull HoldHolder holder, int position, ResTradeProductHoldModel model) {
        // INVISIBLE rather than GONE keeps the hidden buttons' space, so rows line up whether or
        // not the actions apply.
        holder.mTvPickUp.setVisibility(model.isAllowDelivery() ? View.VISIBLE : View.INVISIBLE);
        holder.mTvBuy.setVisibility(model.isMainType() ? View.VISIBLE : View.INVISIBLE);
        // Handlers are set again on every bind. This replaces the ones left by the holder's
        // previous item, so each click uses this row's model.
        holder.mTvPickUp.setOnClickListener(v -> AppRouter.routeToTradePickUp(v.getContext(), model.productTradeNo, model.holdType, model.deliveryNum));
        holder.mTvBuy.setOnClickListener(v -> AppRouter.routeToTradeBuyDelist(v.getContext(), model.productTradeNo));
        holder.mTvSell.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickListener(1, position, model);
            }
        });
        // The prefix comes from getTypeStr, and createTime is used raw without null replacement.
        // String.format prints a null time as "null".
        holder.mTvTime.setText(String.format("%s时间：%s", model.getTypeStr(), model.createTime));
        // Ticket rows load their image with the same call and radius value.
        AppGlideModule.displayImgHasRadius(model.productImg, holder.mIv, 3);
        holder.mTvTitle.setText(FormatUtils.getTxtReplaceNull(model.productName));
        holder.mTvCode.setText(String.format("代码：%s", FormatUtils.getTxtReplaceNull(model.productTradeNo)));
        holder.mTvCountHold.setText(FormatUtils.getTxtReplaceNull(model.totalCount));
        holder.mTvCountSell.setText(FormatUtils.getTxtReplaceNull(model.canSellCount + ""));
        holder.mTvPrice.setText(FormatUtils.getTxtReplaceNull(model.newPrice + ""));
        holder.mTvType.setSelected(model.isMainType());
        holder.mTvType.setText(model.isMainType() ? "零售商品" : "折扣商品");
    }

    public void onBindViewHolder(@NonNull TicketHolder holder, int position, ResTradeProductHoldModel model) {
        // Set on every bind so a recycled ticket row revokes its current model. The listener
        // itself is looked up only when clicked.
        holder.mTvRevoke.setOnClickListener(v -> {
            if (mOnRevokeClickListener != null) {
                mOnRevokeClickListener.onItemClickListener(position, model);
            }
        });
        holder.mTvNo.setText(String.format("编号：%s", FormatUtils.getTxtReplaceNull(model.entrustId)));
        holder.mTvTime.setText(String.format("时间：%s", FormatUtils.getTxtReplaceNull(model.entrustTime)));
        AppGlideModule.displayImgHasRadius(model.productImg, holder.mIv, 3);
        holder.mTvTitle.setText(FormatUtils.getTxtReplaceNull(model.productName));
        holder.mTvCode.setText(String.format("代码：%s", FormatUtils.getTxtReplaceNull(model.productTradeNo)));
        holder.mTvStatus.setText(model.getTicketStatus());
        // The ticket price goes through formatAmount, while hold and compact rows show newPrice as
        // plain text.
        holder.mTvPrice.setText(FormatUtils.formatAmount(model.price + ""));
        // Shows the quantity not yet dealt. For example, entrustCount 10 and dealCount 4 show "6",
        // and the copy text below repeats this subtraction.
        holder.mTvCount.setText((model.entrustCount - model.dealCount) + "");
        holder.mTvAmount.setText(model.getAmount());
        // Selected when the ticket is not a sell type, so here selection marks buy tickets, unlike
        // hold rows, which use isMainType.
        holder.mTvType.setSelected(!model.isSellType());
        holder.mTvType.setText(model.getSellTypeStr());
        holder.mTvCopy.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both null and "", so a ticket with no trade number copies
            // nothing and shows no toast.
            if (TextUtils.isEmpty(model.productTradeNo)) {
                return;
            }
            // The placeholders take, in order, the product name, a sell or buy label chosen by
            // isSellType, the remaining count and entrustId.
            String text = String.format("%s商品，%s%s手，委托编号%s，麻烦帮忙摘牌，谢谢！", model.productName
                    , model.isSellType() ? "卖单" : "买单", (model.entrustCount - model.dealCount) + "", model.entrustId);
            ClipboardUtil.copyToClipboard(v.getContext(), text, false);
            Toast.makeText(v.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    @NonNull
    @Override
    public AbsBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbsBaseViewHolder holder;
        // viewType is the value from getItemViewType, so it is always mType. Values other than the
        // four constants fall through to the hold layout.
        switch (viewType) {
            case TYPE_TICKET:
                // Inflating with attachToRoot false takes layout params from parent and leaves
                // attaching the view to the RecyclerView.
                holder = new TicketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_ticket, parent, false));
                break;
            case TYPE_BUY:
            case TYPE_SELL:
                holder = new HoldBuyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_buy_product, parent, false));
                break;
            case TYPE_HOLD:
            default:
                holder = new HoldHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hold, parent, false));
                break;
        }
        return holder;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its fields are
     * package-private so the binding class in this package can assign them.
     */
    public class HoldHolder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.iv)
        ImageView mIv;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_code)
        TextView mTvCode;
        @BindView(R2.id.tv_count_hold)
        TextView mTvCountHold;
        @BindView(R2.id.tv_count_sell)
        TextView mTvCountSell;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;
        @BindView(R2.id.tv_pick_up)
        TextView mTvPickUp;
        @BindView(R2.id.tv_buy)
        TextView mTvBuy;
        @BindView(R2.id.tv_sell)
        TextView mTvSell;

        public HoldHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every field is required by its binding class, including the revoke and copy views that the
     * adapter wires on each bind.
     */
    public class TicketHolder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_num)
        TextView mTvNo;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_revoke)
        TextView mTvRevoke;
        @BindView(R2.id.iv)
        ImageView mIv;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_code)
        TextView mTvCode;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_status)
        TextView mTvStatus;
        @BindView(R2.id.tv_copy)
        TextView mTvCopy;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;
        @BindView(R2.id.tv_count)
        TextView mTvCount;
        @BindView(R2.id.tv_amount)
        TextView mTvAmount;

        public TicketHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds only display fields. Its rows have no buttons, so the row click is the only action on
     * them.
     */
    public class HoldBuyHolder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_code)
        TextView mTvCode;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_count_hold)
        TextView mTvCountHold;
        @BindView(R2.id.tv_count_sell)
        TextView mTvCountSell;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;

        public HoldBuyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * type is an action code. The hold row sends 1 for its sell button.
     */
    public interface IOnClickListener {
        void onClickListener(int type, int position, ResTradeProductHoldModel model);
    }

    /**
     * Used both for row clicks and for the revoke button on ticket rows. position is the value
     * captured when the row was bound.
     */
    public interface IOnItemClickListener {
        void onItemClickListener(int position, ResTradeProductHoldModel model);
    }
}
