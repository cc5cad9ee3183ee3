/*
 * Shows a three-page pager of IntegralListFragment pages, built with the strings "type_all",
 * "type_expenditure" and "type_come_in", and keeps a row of three labels and a sliding indicator
 * bar in step with it. initDataInner fills the page list and the label list in the same order, so
 * page i belongs to label i. Both the pager listener and the label clicks work through that shared
 * index. Scrolling moves the indicator by changing its left margin, selecting a page restyles the
 * labels, and jump turns any requested index into 0, 1 or 2 before switching pages.
 */
package com.mivano.module_biz_my;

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
import com.mivano.module_biz_my.fragment.IntegralListFragment;
import com.mivano.module_widget.XViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/integral_list")
public class IntegralListActivity extends BaibeiBaseActivity {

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

    /**
     * Pages and their labels are kept in parallel lists, and setTabViewByIndex and onPageScrolled
     * both rely on the same positions in each.
     */
    List<Fragment> mListFrag = new ArrayList<>();
    List<TextView> mListTvs = new ArrayList<>();

    DefaultFragmentAdapter mAdapter;
    IntegralListFragment mFragAll;
    IntegralListFragment mFragExpenditure;
    IntegralListFragment mFragComeIn;

    @Override
    protected int getContextView() {
        return R.layout.activity_integral_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        mListFrag.clear();
        mFragAll = IntegralListFragment.newInstance("type_all");
        mListFrag.add(mFragAll);
        mListTvs.add(mTvAll);
        mFragExpenditure = IntegralListFragment.newInstance("type_expenditure");
        mListFrag.add(mFragExpenditure);
        mListTvs.add(mTvExpenditure);
        mFragComeIn = IntegralListFragment.newInstance("type_come_in");
        mListFrag.add(mFragComeIn);
        mListTvs.add(mTvComeIn);

        // set adapter
        mAdapter = new DefaultFragmentAdapter(mFragmentManager,mListFrag);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAllowDrag(true);
        // A limit equal to the page count (3) keeps every page alive off screen, so switching tabs
        // does not rebuild the fragments.
        mViewPager.setOffscreenPageLimit(mListFrag.size());

        // listener
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // TextView 宽度
                int width = mListTvs.get(0).getMeasuredWidth();
                // Assumes every label is as wide as the first one. With a 120 px label, a 40 px
                // indicator, position 1 and offset 0.5: x = 120 + 60 + (120-40)/2 = 220, which
                // centres the bar midway between the second and third labels.
                float x = width*position+positionOffset*width + (width-mViewIndicator.getMeasuredWidth())/2;
                setIndicator((int)x);
            }

            @Override
            public void onPageSelected(int position) {
                setTabViewByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A missing "index" extra gives -1, which jump turns into page 0.
        int index = getIntent().getIntExtra("index",-1);
        jump(index,true);
    }

    /**
     * Each label click goes to a fixed page index: tv_all to 0, tv_expenditure to 1 and tv_come_in
     * to 2.
     */
    @OnClick(R2.id.tv_all)
    public void onClickAll() {
        jump(0,false);
    }

    @OnClick(R2.id.tv_expenditure)
    public void onClickExpenditure() {
        jump(1,false);
    }

    @OnClick(R2.id.tv_come_in)
    public void onClickComeIn() {
        jump(2,false);
    }

    private void jump(int index,boolean preSmoothScroll) {
        // Any value other than 1 or 2, including negatives and out-of-range numbers, becomes 0, so
        // setCurrentItem never gets an index beyond the three pages.
        switch (index) {
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            default:
                index = 0;
                break;
        }
        mViewPager.setCurrentItem(index);
        // Page 0 is already current at the start, so no page-selected callback styles its label.
        setTabViewByIndex(index);
    }

    /**
     * The selected label gets #000000 at 16sp and every other label gets #303030 at 14sp.
     * selectIndex is a position in mListTvs.
     */
    private void setTabViewByIndex(int selectIndex) {
        for (int i = 0; i < mListTvs.size(); i++) {
            TextView tv = mListTvs.get(i);
            if (i == selectIndex) {
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }else {
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }
        }
    }

    /**
     * Assumes the indicator sits in a FrameLayout. The new leftMargin only takes effect when the
     * params are set again, which triggers a layout pass that places the bar at x.
     */
    private void setIndicator(int x) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewIndicator.getLayoutParams();
        params.leftMargin = x;
        mViewIndicator.setLayoutParams(params);
    }
}
