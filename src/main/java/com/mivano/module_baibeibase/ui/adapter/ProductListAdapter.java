/*
 * Lists products, each row with an image, name, trade code, issue price, and buy and sell buttons.
 * The buy button routes straight to the trade buy screen through AppRouter using the product's
 * trade number. The sell button is reported to the registered IAdapterListener. getItemViewType
 * returns mType for every position, and both type constants inflate item_product into a plain
 * Holder.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResProductModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

public class ProductListAdapter extends AbsBaseAdapter<ProductListAdapter.Holder, ResProductModel> {
    public static final int TYPE_MALL_NORMAL = 0;
    public static final int TYPE_MALL_OTHER = 1;
    /**
     * Returned by getItemViewType for every row, so all rows share one type at a time.
     */
    private int mType = TYPE_MALL_NORMAL;

    public interface IAdapterListener{
        void onClickItemListener(int position , ResProductModel data);
    }

    /**
     * May be null, and then sell clicks are ignored.
     */
    IAdapterListener mAdapterListener;

    public ProductListAdapter(List<ResProductModel> list) {
        super(list);
    }

    public IAdapterListener getAdapterListener() {
        return mAdapterListener;
    }

    public void setAdapterListener(IAdapterListener adapterListener) {
        mAdapterListener = adapterListener;
    }

    //0,1
    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResProductModel data) {
        // productTradeNo goes to %s unchanged, so a null code prints as "null".
        holder.mTvCode.setText(String.format("代码：%s" , data.productTradeNo) );
        holder.mTvTitle.setText(data.productTradeName);
        holder.mTvPrice.setText(  FormatUtils.formatAmount( data.issuePrice )  );
        // Both click listeners are reassigned on each bind, so a recycled row acts on the record
        // it now shows. Routing uses the clicked view's context.
        holder.mTvBuy.setOnClickListener( e -> AppRouter.routeToTradeBuyDelist( e.getContext() , data.productTradeNo ));
        holder.mTvSell.setOnClickListener( e-> {
            if(mAdapterListener != null){
                mAdapterListener.onClickItemListener(position , data);
            }
        } );

        AppGlideModule.displayImgHasRadius(data.imgUrl , holder.mIv , 3);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // default is listed before TYPE_MALL_NORMAL and falls into it, so any unknown view type,
        // such as 5, gets the normal layout.
        switch (viewType){
            default:
            case TYPE_MALL_NORMAL:{
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
                return new Holder(view);
            }

            // Inflates the same item_product layout into the same Holder as the normal case.
            case TYPE_MALL_OTHER:{
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
                return new Holder(view);
            }
        }
    }

    public class Holder extends AbsBaseViewHolder{
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_code)
        TextView mTvCode;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_buy)
        TextView mTvBuy;
        @BindView(R.id.tv_sell)
        TextView mTvSell;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
