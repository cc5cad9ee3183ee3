/*
 * Shows a list of trade product hold records in a RecyclerView, using one of three row layouts
 * that setType chooses for the whole list. onCreateViewHolder maps that adapter-wide type to a
 * layout and holder class. The overridden three-argument onBindViewHolder dispatches on the
 * holder's class to an overload that fills views from a ResTradeProductHoldModel. Taps go either
 * straight to AppRouter screens or to three optional listeners stored on the adapter. The item
 * listener is checked at bind time, while the sell and revoke listeners are checked only when
 * tapped.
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

public class HoldAdapterV2 extends AbsBaseAdapter<AbsBaseViewHolder, ResTradeProductHoldModel> {


    /**
     * These four values are the only types onCreateViewHolder distinguishes; TYPE_BUY and
     * TYPE_SELL share one layout.
     */
    public static final int TYPE_HOLD = 0;
    public static final int TYPE_TICKET = 1;
    public static final int TYPE_BUY = 2;
    public static final int TYPE_SELL = 3;
    private int mType = TYPE_HOLD;
    /**
     * Receives taps on the sell button of hold rows; it may be null, in which case those taps do
     * nothing.
     */
    private IOnClickListener mOnClickListener;
    /**
     * Receives taps on a ticket row's revoke button; it is checked for null when the tap happens.
     */
    private IOnItemClickListener mOnRevokeClickListener;
    /**
     * Whole-row tap callback; it is attached to a row only if it is non-null when that row is
     * bound.
     */
    private IOnItemClickListener mOnItemClickListener;

    public HoldAdapterV2(List<ResTradeProductHoldModel> list) {
        super(list);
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
     * The value is read by getItemViewType for every row, so set it before the list is shown; rows
     * bound earlier keep the layout they were created with until RecyclerView asks again.
     */
    public void setType(int type) {
        mType = type;
    }

    // every row uses the adapter-wide type
    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    /**
     * Runs for every row: it first wires the optional whole-row tap, then picks the
     * layout-specific overload by checking the holder's class.
     */
    @Override
    public void onBindViewHolder(@NonNull AbsBaseViewHolder holder, int position, ResTradeProductHoldModel item) {
        if (mOnItemClickListener != null) {
            // The lambda keeps the position and item from this bind call, not from the moment of
            // the tap.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(position, item));
        }
        if (holder instanceof HoldHolder) {
            onBindViewHolder((HoldHolder) holder, position, item);
        } else if (holder instanceof TicketHolder) {
            onBindViewHolder((TicketHolder) holder, position, item);
        } else if (holder instanceof HoldBuyHolder) {
            onBindViewHolder((HoldBuyHolder) holder, position, item);
        }
    }

    /**
     * Fills a buy or sell row with text only; besides the optional whole-row tap, this layout gets
     * no click handlers.
     */
    public void onBindViewHolder(@NonNull HoldBuyHolder holder, int position, ResTradeProductHoldModel item) {
        holder.mTvCode.setText(FormatUtils.getTxtReplaceNull(item.productTradeNo));
        holder.mTvName.setText(FormatUtils.getTxtReplaceNull(item.productName));
        holder.mTvCountHold.setText(FormatUtils.getTxtReplaceNull(item.totalCount));
        holder.mTvCountSell.setText(FormatUtils.getTxtReplaceNull("" + item.canSellCount));
        holder.mTvPrice.setText(FormatUtils.getTxtReplaceNull("" + item.newPrice));
        holder.mTvType.setSelected(item.isMainType());
        holder.mTvType.setText(item.isMainType() ? "零售商品" : "折扣商品");
    }

    /**
     * Fills a hold row and gives its buttons handlers: pick-up and buy open AppRouter screens
     * directly, while sell is passed on to mOnClickListener.
     */
    public void onBindViewHolder(@NonNull HoldHolder holder, int position, ResTradeProductHoldModel item) {
        // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not
        // delivery is allowed.
        holder.mTvPickUp.setVisibility(item.isAllowDelivery() ? View.VISIBLE : View.INVISIBLE);
        // The pick-up screen receives the product trade number, hold type and delivery number
        // taken from this row's item.
        holder.mTvPickUp.setOnClickListener(v -> AppRouter.routeToTradePickUp(v.getContext(), item.productTradeNo, item.holdType, item.deliveryNum));
        holder.mTvBuy.setOnClickListener(v -> AppRouter.routeToTradeBuyDelist(v.getContext(), item.productTradeNo));
        holder.mTvSell.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // The constant 1 is passed as the type argument, together with this row's position
                // and item.
                mOnClickListener.onClickListener(1, position, item);
            }
        });

        // The 3 is the radius argument passed to the rounded-image helper.
        AppGlideModule.displayImgHasRadius(item.productImg, holder.mIv, 3);
        holder.mTvTitle.setText(FormatUtils.getTxtReplaceNull(item.productName));
        holder.mTvCode.setText(String.format("代码：%s", FormatUtils.getTxtReplaceNull(item.productTradeNo)));
        holder.mTvCountHold.setText(FormatUtils.getTxtReplaceNull(item.totalCount));
        holder.mTvCountSell.setText(FormatUtils.getTxtReplaceNull("" + item.canSellCount));
        holder.mTvPrice.setText(FormatUtils.getTxtReplaceNull("" + item.newPrice));
        holder.mTvType.setSelected(item.isMainType());
        holder.mTvType.setText(item.isMainType() ? "零售商品" : "折扣商品");
    }


    /**
     * Fills an order row, sending revoke taps to the listener and letting the copy button put a
     * text summary of the order on the clipboard.
     */
    public void onBindViewHolder(@NonNull TicketHolder holder, int position, ResTradeProductHoldModel item) {
        holder.mTvRevoke.setOnClickListener(v -> {
            if (mOnRevokeClickListener != null) {
                mOnRevokeClickListener.onItemClickListener(position, item);
            }
        });
        // The number and time labels add a fixed Chinese prefix in front of the entrust id and the
        // entrust time.
        holder.mTvNo.setText(String.format("编号：%s", FormatUtils.getTxtReplaceNull(item.entrustId)));
        holder.mTvTime.setText(String.format("时间：%s", FormatUtils.getTxtReplaceNull(item.entrustTime)));
        AppGlideModule.displayImgHasRadius(item.productImg, holder.mIv, 3);
        holder.mTvTitle.setText(FormatUtils.getTxtReplaceNull(item.productName));
        holder.mTvCode.setText(String.format("代码：%s", FormatUtils.getTxtReplaceNull(item.productTradeNo)));
        holder.mTvStatus.setText(item.getTicketStatus());
        holder.mTvPrice.setText(FormatUtils.formatAmount("" + item.price));
        // Shows the quantity still open, computed as entrusted minus dealt; for example, 10
        // entrusted and 3 dealt displays 7.
        holder.mTvCount.setText("" + (item.entrustCount - item.dealCount));
        holder.mTvAmount.setText(item.getAmount());
        // The type label is selected for non-sell orders, which is the opposite of the sell check
        // used for its text.
        holder.mTvType.setSelected(!item.isSellType());
        holder.mTvType.setText(item.getSellTypeStr());
        holder.mTvCopy.setOnClickListener(v -> {
            // A missing or empty product trade number (TextUtils.isEmpty covers both null and "")
            // skips the copy, so no toast appears.
            if (TextUtils.isEmpty(item.productTradeNo)) {
                return;
            }
            // The message combines the product name, a sell or buy label, the same open quantity
            // shown on the row, and the entrust id into one request line.
            String txt = String.format("%s商品，%s%s手，委托编号%s，麻烦帮忙摘牌，谢谢！", item.productName, item.isSellType() ? "卖单" : "买单", "" + (item.entrustCount - item.dealCount), item.entrustId);
            ClipboardUtil.copyToClipboard(v.getContext(), txt, false);
            // Confirms the copy with a short toast; it is shown without checking what the
            // clipboard call returned.
            Toast.makeText(v.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    @NonNull
    @Override
    public AbsBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are picked by viewType, which getItemViewType always takes from mType.
        switch (viewType) {
            case TYPE_TICKET:
                View ticketV = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_trade_ticket, parent, false);
                return new TicketHolder(ticketV);

            // Buy and sell lists share one layout and holder, so the bind code does not tell them
            // apart.
            case TYPE_BUY:
            case TYPE_SELL:
                View buyV = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_trade_buy_product, parent, false);
                return new HoldBuyHolder(buyV);

            // Any unknown type value falls through to the hold layout instead of failing.
            case TYPE_HOLD:
            default:
                View holdV = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hold, parent, false);
                return new HoldHolder(holdV);

        }
    }

    /**
     * View holder for the hold layout; these fields are filled by the matching ViewBinding class
     * for R2 ids, and the holder is a non-static inner class of the adapter.
     */
    public class HoldHolder extends AbsBaseViewHolder {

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
     * View holder for the shared buy/sell layout; it has no image and no buttons, only text
     * fields.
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
     * View holder for the order layout; mTvNo is bound to the tv_num id.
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
     * Callback for hold-row actions; type tells which control fired, and only the sell button uses
     * it, passing 1.
     */
    public interface IOnClickListener {
        void onClickListener(int type, int position, ResTradeProductHoldModel item);
    }

    /**
     * Callback for whole-row taps and for the revoke button, given the bound position and item.
     */
    public interface IOnItemClickListener {
        void onItemClickListener(int position, ResTradeProductHoldModel item);
    }

}
