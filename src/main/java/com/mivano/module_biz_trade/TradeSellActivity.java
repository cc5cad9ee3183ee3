/*
 * Shows two sell pages for one holding, a delist page and a listing page, in a swipeable
 * XViewPager under two tab labels and a sliding indicator bar. The holding id and product number
 * come from the launching Intent and are passed to both fragments. The first page comes from the
 * Intent's "index" extra, and an Intent delivered later to the running activity selects a page the
 * same way. Scrolling moves the indicator and selection recolours the labels, which depends on the
 * fragment list and the label list being filled in matching order.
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
import com.mivano.module_biz_trade.fragment.TradeDelistSellFragment;
import com.mivano.module_biz_trade.fragment.TradeListingSellFragment;
import com.mivano.module_widget.XViewPager;

import java.util.ArrayList;
import java.util.List;

// mViewIndicator 移动
// todo 此处和TradeHoldListActivity重复比较严重，后期可以提出一个公共的类

@Route(path = "/trade/trade_sell_all")
public class TradeSellActivity extends BaibeiBaseActivity {

    TradeDelistSellFragment mFragSellDelist;
    TradeListingSellFragment mFragSellListing;

    @BindView(R2.id.vp)
    XViewPager mViewPager;
    DefaultFragmentAdapter mAdapter;

    @BindView(R2.id.tv_sell_delist)
    TextView mTvSellDelist;
    @BindView(R2.id.tv_sell_listing)
    TextView mTvSellListing;
    @BindView(R2.id.view_indicator)
    View mViewIndicator;

    List<Fragment> mListFrag = new ArrayList<>();
    List<TextView> mListTvs  = new ArrayList<>();

    @Override
    protected int getContextView() { return R.layout.activity_trade_sell; }
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) { }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        mListFrag.clear();

        // Either extra is null if the caller left it out; both values go into the fragments as
        // they are.
        String holdId = getIntent().getStringExtra("holdId");
        String productNo = getIntent().getStringExtra("productNo");
        // The two factories take the same values in opposite order: productNo then holdId here,
        // holdId then productNo below.
        mFragSellDelist = TradeDelistSellFragment.newInstance(productNo, holdId);
        mListFrag.add(mFragSellDelist);
        mListTvs.add(mTvSellDelist);

        mFragSellListing = TradeListingSellFragment.newInstance(holdId, productNo);
        mListFrag.add(mFragSellListing);
        mListTvs.add(mTvSellListing);

        mAdapter = new DefaultFragmentAdapter(mFragmentManager, mListFrag);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAllowDrag(true);
        // 2 equals the page count, so both fragments stay alive while swiping.
        mViewPager.setOffscreenPageLimit(2);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Assumes both tabs are as wide as the first. Example: tab 360px, indicator 120px
                // gives f = 120; resting on page 1 (position 1, offset 0) gives leftMargin = 360 +
                // 120 = 480, which centres the bar under the second tab.
                int width = mListTvs.get(0).getMeasuredWidth();
                float f = (width - mViewIndicator.getMeasuredWidth()) / 2;
                float leftMargin = width * (position + positionOffset) + f;
                setIndicator((int)leftMargin);
            }

            @Override
            public void onPageSelected(int position) {
                setTabViewByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // A missing "index" extra reads as -1, which jump maps to page 0; a value of 1 opens the
        // listing page.
        jump(getIntent(), getIntent().getIntExtra("index", -1), true);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The page is read from the new Intent. getIntent() elsewhere still returns the first
        // Intent, because setIntent is not called here.
        jump(intent, intent.getIntExtra("index", -1), true);

    }

    @OnClick(R2.id.tv_sell_delist)
    public void onClickSellDelist() { jump(getIntent(), 0, false); }
    @OnClick(R2.id.tv_sell_listing)
    public void onClickSellListing() { jump(getIntent(), 1, false); }

    private void jump(Intent intent, int type, boolean isJump){
        // The type argument selects the page: 0 and 1 map to the same position and any other value
        // falls back to 0.
        int index = 0;
        switch (type){
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
        }

        mViewPager.setCurrentItem(index);

    }

    // 更改tv颜色
    private void setTabViewByIndex(int position) {
        // The selected label turns black and the other label grey; a position outside the list
        // leaves both grey.
        for (int i = 0; i < mListTvs.size(); i++) {
            if (i == position) {
                mListTvs.get(i).setTextColor(Color.parseColor("#000000"));
            } else {
                mListTvs.get(i).setTextColor(Color.parseColor("#7b7b7b"));
            }
        }
    }


    private void setIndicator(int l) {
        // The cast requires the indicator's parent to be a FrameLayout; setting the params again
        // requests a layout with the new margin.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewIndicator.getLayoutParams();
        params.leftMargin = l;
        mViewIndicator.setLayoutParams(params);
    }

}
