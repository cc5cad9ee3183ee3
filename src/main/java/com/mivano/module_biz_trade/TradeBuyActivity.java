/*
 * Screen with two buy pages in a swipeable pager and two tab labels above it. initDataInner builds
 * both fragments and pairs each one with its label by index, with delist as page 0 and listing as
 * page 1. It also listens to paging, so an indicator line slides under the labels and the selected
 * label turns black. jump is the one path for switching pages, whether from the launching intent,
 * a new intent or a label click. When called from an intent, it first passes the productTradeNo
 * extra to both fragments.
 */
package com.mivano.module_biz_trade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.DefaultFragmentAdapter;
import com.mivano.module_biz_trade.fragment.TradeDelistBuyFragment;
import com.mivano.module_biz_trade.fragment.TradeListingBuyFragment;
import com.mivano.module_widget.XViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/trade/trade_buy_all")
public class TradeBuyActivity extends BaibeiBaseActivity {

    @BindView(R2.id.vp)
    XViewPager mViewPager;
    @BindView(R2.id.tv_buy_listing)
    TextView mTvBuyListing;
    @BindView(R2.id.tv_buy_delist)
    TextView mTvBuyDelist;
    @BindView(R2.id.view_indicator)
    View mViewIndicator;
    DefaultFragmentAdapter mAdapter;

    List<Fragment> mListFrag = new ArrayList<>();
    TradeListingBuyFragment mFragBuyListing;// 买入交易
    TradeDelistBuyFragment mFragBuyDelist;// 买入下架交易

    /**
     * mListFrag and mListTvs run in parallel: the label at index i belongs to the page at index i,
     * and both setTabViewByIndex and the offset in onPageScrolled depend on that order.
     */
    List<TextView> mListTvs = new ArrayList<>();

    @Override
    protected int getContextView() {
        return R.layout.activity_trade_buy;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // Page order is fixed here, delist first and listing second, and jump's index 0 and 1
        // match this order.
        mListFrag.clear();
        mFragBuyDelist = TradeDelistBuyFragment.newInstance();
        mListFrag.add(mFragBuyDelist);
        mListTvs.add(mTvBuyDelist);
        mFragBuyListing = TradeListingBuyFragment.newInstance();
        mListFrag.add(mFragBuyListing);
        mListTvs.add(mTvBuyListing);
        mAdapter = new DefaultFragmentAdapter(mFragmentManager, mListFrag);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAllowDrag(true);
        mViewPager.setOffscreenPageLimit(2);// 放止切换ui调用加载方法
        // 设置viewPager的滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * @description position  表示当前页面，当前的偏移百分比，和偏移的像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 动态计算偏移量
                int textViewWidth = mListTvs.get(0).getMeasuredWidth();// 本控件的宽
                // Every label is taken to be as wide as the first one; with 180 px labels, for
                // example, being halfway off page 0 gives 0 * 180 + 0.5 * 180 = 90 px.
                float targetMove = textViewWidth * position + positionOffset * textViewWidth;
                // 滑动时保持指示标线居中
                targetMove += (textViewWidth - mViewIndicator.getMeasuredWidth()) / 2;
                // The centring term uses integer division and the cast truncates the float; with
                // 180 px labels and a 60 px indicator, halfway off page 0 gives 90 + (180 - 60) /
                // 2 = 150 px of left margin.
                setIndicator((int) targetMove);
            }

            @Override
            public void onPageSelected(int position) {
                // 改变界面上两个text的颜色
                setTabViewByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs only after both fragments exist and the listener is registered, because jump calls
        // setTradeData on the fragments.
        jump(getIntent(), getIntent().getIntExtra("index", -1), true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running screen passes its trade number to both fragments again and
        // moves to its page.
        jump(intent, intent.getIntExtra("index", -1), true);
    }

    @OnClick({R2.id.tv_buy_delist})
    public void onClickBuyDelist() {
        // Label clicks pass isReset as false, so the fragments keep their trade data and only the
        // page changes.
        jump(getIntent(), 0, false);
    }

    @OnClick({R2.id.tv_buy_listing})
    public void onClickBuyListing() {
        jump(getIntent(), 1, false);
    }

    /**
     * productTradeNo is null when the intent lacks that extra, and with isReset set that null is
     * what both fragments receive.
     */
    private void jump(Intent intent,int index, boolean isReset) {
        String productTradeNo=intent.getStringExtra("productTradeNo");
        if (isReset){
            mFragBuyListing.setTradeData(productTradeNo);
            mFragBuyDelist.setTradeData(productTradeNo);
        }
        // Any index other than 0 or 1, including the -1 default for a missing extra, maps to page
        // 0.
        int _index = 0;
        switch (index) {
            case 0:
                _index = 0;
                break;
            case 1:
                _index = 1;
                break;
        }
        mViewPager.setCurrentItem(_index);
    }

    /**
     * Recolours every label rather than only the old and new ones, so the result depends on index
     * alone; an index outside the list leaves all labels grey.
     */
    private void setTabViewByIndex(int index) {
        for (int i = 0; i < mListTvs.size(); i++) {
            if (i == index) {
                // 选中黑色
                mListTvs.get(i).setTextColor(Color.parseColor("#000000"));
            } else {
                // 未选中灰色
                mListTvs.get(i).setTextColor(Color.parseColor("#7b7b7b"));
            }
        }
    }

    /**
     * Moves the indicator by rewriting the left margin of its current layout params, which must be
     * FrameLayout params or the cast throws.
     */
    private void setIndicator(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewIndicator.getLayoutParams();
        // 重置leftMargin
        params.leftMargin = margin;
        mViewIndicator.setLayoutParams(params);
    }
}
