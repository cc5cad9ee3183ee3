/*
 * Links TradeDelistBuyFragment's view fields and click handlers to the views of an inflated
 * layout, and undoes the link in unbind. The constructor finds each view by id under source and
 * stores it in the matching fragment field. It also gives the two count buttons and the buy button
 * debounced click listeners that call onClickSubCount, onClickPlusCount and onClickTvBuyDelist.
 * unbind clears those fields and listeners, and it works only once per binding.
 */
package com.mivano.module_biz_trade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_biz_trade.R;

public class TradeDelistBuyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TradeDelistBuyFragment target;

  /**
   * Kept so unbind can remove the listeners from these click views.
   */
  private View viewSubCount;
  private View viewPlusCount;
  private View viewBuyDelist;

  @UiThread
  public TradeDelistBuyFragment_ViewBinding(final TradeDelistBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.mTvCodeProduct = Utils.findRequiredViewAsType(source, R.id.tv_code_product, "field 'mTvCodeProduct'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvCountBuyable = Utils.findRequiredViewAsType(source, R.id.tv_count_buyable, "field 'mTvCountBuyable'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCountDelit = Utils.findRequiredViewAsType(source, R.id.tv_count_delist, "field 'mTvCountDelit'", TextView.class);
    target.mTvCountTradeMin = Utils.findRequiredViewAsType(source, R.id.tv_count_trade_min, "field 'mTvCountTradeMin'", TextView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    target.mTvCountTradeMinTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_trade_min_title, "field 'mTvCountTradeMinTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sub_count, "method 'onClickSubCount'");
    viewSubCount = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does
    // not step the count or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus_count, "method 'onClickPlusCount'");
    viewPlusCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlusCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_delist, "method 'onClickTvBuyDelist'");
    viewBuyDelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvBuyDelist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDelistBuyFragment target = this.target;
    // A second call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without holding on
    // to it.
    target.mTvCodeProduct = null;
    target.mTvName = null;
    target.mEtCount = null;
    target.mTvCountBuyable = null;
    target.mTvNo = null;
    target.mTvPrice = null;
    target.mTvCountDelit = null;
    target.mTvCountTradeMin = null;
    target.mTvCustomer = null;
    target.mTvCountTradeMinTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Removing the listeners breaks the path from each view back to the fragment.
    viewSubCount.setOnClickListener(null);
    viewSubCount = null;
    viewPlusCount.setOnClickListener(null);
    viewPlusCount = null;
    viewBuyDelist.setOnClickListener(null);
    viewBuyDelist = null;
  }
}
