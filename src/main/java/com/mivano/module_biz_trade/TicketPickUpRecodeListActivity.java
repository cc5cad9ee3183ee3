/*
 * Hosts three pages of TicketPickUpRecodeListFragment, created with the type strings type_all,
 * type_expenditure and type_come_in, in a swipeable pager under a row of three tab labels. Tapping
 * a label, or arriving with an "index" intent extra, moves the pager through jump. Paging then
 * styles the selected label and slides an indicator view under it.
 */
package com.mivano.module_biz_trade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.DefaultFragmentAdapter;
import com.mivano.module_biz_trade.fragment.TicketPickUpRecodeListFragment;
import com.mivano.module_widget.XViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/trade/trade_ticket_pick_up_recode")
public class TicketPickUpRecodeListActivity extends BaibeiBaseActivity {

    @BindView(R2.id.vp)
    XViewPager mViewPager;

    @BindView(R2.id.tv_all)
    TextView mTvAll;

    @BindView(R2.id.tv_expenditure)
    TextView mTvExpenditure;

    @BindView(R2.id.tv_come_in)
    TextView mTvComeIn;

    @BindView(R2.id.view_indicator)
    View mViewIndicator;

    TicketPickUpRecodeListFragment mFragAll;
    TicketPickUpRecodeListFragment mFragExpenditure;
    TicketPickUpRecodeListFragment mFragComeIn;

    /**
     * Parallel lists filled in the same order: index i in mListFrag is the page for the label at
     * index i in mListTvs, which setTabViewByIndex and onPageScrolled rely on.
     */
    List<Fragment> mListFrag = new ArrayList<>();
    List<TextView> mListTvs = new ArrayList<>();
    DefaultFragmentAdapter mAdapter;

    @Override
    protected int getContextView() {
        return R.layout.activity_ticket_pick_up_recode;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

        mListFrag.clear();
        mFragAll = TicketPickUpRecodeListFragment.newInstance("type_all");
        mListFrag.add(mFragAll);
        mListTvs.add(mTvAll);
        mFragExpenditure = TicketPickUpRecodeListFragment.newInstance("type_expenditure");

        mListFrag.add(mFragExpenditure);
        mListTvs.add(mTvExpenditure);


        mFragComeIn = TicketPickUpRecodeListFragment.newInstance("type_come_in");
        mListFrag.add(mFragComeIn);
        mListTvs.add(mTvComeIn);

        mAdapter = new DefaultFragmentAdapter(mFragmentManager, mListFrag);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAllowDrag(true);
        // With three pages, a limit of 3 keeps every page attached instead of recreating the
        // farthest one on a swipe.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Uses the first label's width for every tab, so the indicator lines up only while
                // all labels are equally wide. Example: tabs 120px wide and an indicator 40px wide
                // give space 40. Halfway from page 1 to page 2 (position 1, offset 0.5), x is 180
                // and the left margin is 220, which centres the indicator midway between the
                // second and third tabs.
                int sum = mListTvs.get(0).getMeasuredWidth();
                int space = (sum - mViewIndicator.getMeasuredWidth()) / 2;
                float x = sum * (position + positionOffset);

                setIndicator((int) (x + space));

            }

            @Override
            public void onPageSelected(int position) {

                setTabViewByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Intent intent = this.getIntent();
        // Defaults to -1 when the extra is absent, which jump maps to the first page.
        int index = intent.getIntExtra("index",-1);
        //特殊处理-跳转到指定的tab
        jump(index,true);

    }


    @OnClick(R2.id.tv_all)
    public void onClickAll() {
        jump(0 , false);
    }

    @OnClick(R2.id.tv_expenditure)
    public void onClickExpenditure() {
        jump(1, false);
    }

    @OnClick(R2.id.tv_come_in)
    public void onClickComeIn() {
        jump(2, false);
    }


    private void jump(int index, boolean noSmooth) {

        // Maps 1 and 2 to themselves and any other value, such as 0, -1 or an out-of-range index,
        // to page 0, so the pager never receives an invalid item.
        int item = 0;
        switch (index) {
            case 1:
                item = 1;
                break;
            case 2:
                item = 2;
                break;
        }
        mViewPager.setCurrentItem(item);
    }

    private void setTabViewByIndex(int index) {
        // The selected label becomes black at 16sp; the rest become dark grey at 14sp.
        for (int i = 0; i < mListTvs.size() ; i++) {

            TextView tv = mListTvs.get(i);
            if (i == index) {
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
            } else {
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
            }
        }
    }

    private void setIndicator(int leftMargin) {
        // The cast requires the indicator's parent to be a FrameLayout; any other parent type
        // would throw ClassCastException.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams)mViewIndicator.getLayoutParams();
        linearParams.leftMargin = leftMargin;// 更改margin;
        mViewIndicator.setLayoutParams(linearParams);// 使设置好的布局参数应用到指示器
    }
}
