/*
 * Hosts three TradeHoldFragment pages, one for each type string, in a swipeable XViewPager under
 * three tab labels and a sliding indicator bar. initDataInner fills the fragment list and the
 * label list in the same order, so the page at index i belongs to the label at index i. The page
 * listener uses that pairing to move the indicator while scrolling and to recolour the labels when
 * a page is selected. Tab clicks and the first display go through jump, which turns a tab number
 * into a pager position.
 */
package com.mivano.module_biz_trade;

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
import com.mivano.module_biz_trade.fragment.TradeHoldFragment;
import com.mivano.module_widget.XViewPager;

import java.util.ArrayList;
import java.util.List;

// mViewIndicator 移动
// todo 此处和TradeSellActivity重复比较严重，后期可以提出一个公共的类

@Route(path = "/trade/trade_hold")
public class TradeHoldListActivity extends BaibeiBaseActivity {

    TradeHoldFragment mFragNormal, mFragSale, mFragExchange;

    @BindView(R2.id.vp)
    XViewPager mViewPager;
    DefaultFragmentAdapter mAdapter;

    @BindView(R2.id.tv_hold_normal)
    TextView mTvHoldNormal;
    @BindView(R2.id.tv_hold_sale)
    TextView mTvHoldSale;
    @BindView(R2.id.tv_hold_exchange)
    TextView mTvHoldExchange;

    @BindView(R2.id.view_indicator)
    View mViewIndicator;

    /**
     * These two lists run in parallel: the fragment at index i is shown by the label at index i,
     * and pager positions, click numbers and setTabViewByIndex all depend on that order.
     */
    List<Fragment> mListFrag = new ArrayList<>();
    List<TextView>  mListTvs = new ArrayList<>();

    @Override
    protected int getContextView() { return R.layout.activity_trade_hold_list; }
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) { }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        mListFrag.clear();
        // The order of the three adds below fixes page positions 0, 1 and 2, which the click
        // handlers pass to jump.
        mFragNormal = TradeHoldFragment.newInstance("type_normal");
        mListFrag.add(mFragNormal);
        mListTvs.add(mTvHoldNormal);

        mFragSale = TradeHoldFragment.newInstance("type_sale");
        mListFrag.add(mFragSale);
        mListTvs.add(mTvHoldSale);

        mFragExchange = TradeHoldFragment.newInstance("type_exchange");
        mListFrag.add(mFragExchange);
        mListTvs.add(mTvHoldExchange);

        mAdapter = new DefaultFragmentAdapter(mFragmentManager, mListFrag);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAllowDrag(true);
        // A limit of 3 covers every other page, so none of the three fragments is torn down while
        // swiping.
        mViewPager.setOffscreenPageLimit(3);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Assumes every tab is as wide as the first. Example: tabs 300px, indicator 100px
                // gives f = 100; halfway from page 0 to 1 (position 0, offset 0.5) gives
                // leftMargin = 150 + 100 = 250, so the bar centres on the boundary between the
                // first two tabs. The subtraction is halved in int arithmetic, so an odd
                // difference rounds down.
                int width = mListTvs.get(0).getMeasuredWidth();
                float f = (width - mViewIndicator.getMeasuredWidth()) / 2;
                float leftMargin = width * (position + positionOffset) + f;
                setIndicator((int)leftMargin);
            }

            @Override
            public void onPageSelected(int position) {
                // Only selection recolours the labels; scrolling moves the bar but leaves the
                // colours until a page is selected.
                setTabViewByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // -1 matches no case in jump, so the pager opens on page 0.
        jump(-1);

    }

    @OnClick(R2.id.tv_hold_normal)
    public void onClickHoldNormal() { jump(0); }
    @OnClick(R2.id.tv_hold_sale)
    public void onClickHoldSale() { jump(1); }
    @OnClick(R2.id.tv_hold_exchange)
    public void onClickHoldExchange() { jump(2); }

    /**
     * 0, 1 and 2 map to the same pager position, and any other value falls back to 0.
     */
    private void  jump(int type){
        int index = 0;
        switch (type){
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
        }

        mViewPager.setCurrentItem(index);
    }

    // 更改tv颜色
    private void setTabViewByIndex(int position) {
        // The selected label turns black (#000000) and every other label grey (#7b7b7b); a
        // position outside the list leaves all of them grey.
        for (int i = 0; i < mListTvs.size(); i++) {
            if (i == position) {
                mListTvs.get(i).setTextColor(Color.parseColor("#000000"));
            } else {
                mListTvs.get(i).setTextColor(Color.parseColor("#7b7b7b"));
            }
        }
    }


    private void setIndicator(int l) {
        // The cast requires the indicator's parent to be a FrameLayout; any other parent type
        // throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewIndicator.getLayoutParams();
        params.leftMargin = l;
        // Setting the params again is what requests a new layout with the changed margin.
        mViewIndicator.setLayoutParams(params);
    }

}
