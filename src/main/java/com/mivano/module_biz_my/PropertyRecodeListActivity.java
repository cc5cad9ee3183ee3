/*
 * Shows three record lists in a swipeable pager, each a PropertyRecodeListFragment created with a
 * type key for all, expenditure or come-in records, under three text tabs and a sliding indicator.
 * Fragments and tab views are added to two parallel lists in the same order, so page i always
 * matches tab i. Tab clicks and the intent's "index" extra go through jump, which maps any index
 * outside 0 to 2 onto 0. Page-selected callbacks restyle the tabs, and scroll callbacks move the
 * indicator.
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
import com.mivano.module_biz_my.fragment.PropertyRecodeListFragment;
import com.mivano.module_widget.XViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/property_recode_list")
public class PropertyRecodeListActivity extends BaibeiBaseActivity {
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

    DefaultFragmentAdapter mAdapter;
    /**
     * Parallel to mListTvs: entry i is the page for tab i.
     */
    List<Fragment> mListFrag = new ArrayList<>();
    List<TextView> mListTvs = new ArrayList<>();

    PropertyRecodeListFragment mFragAll;
    PropertyRecodeListFragment mFragExpenditure;
    PropertyRecodeListFragment mFragComeIn;

    @Override
    protected int getContextView() {
        return R.layout.activity_property_recode_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // The order of the adds fixes the page order: 0 all, 1 expenditure, 2 come-in.
        mListFrag.clear();
        mFragAll = PropertyRecodeListFragment.newInstance("type_all");
        mListFrag.add(mFragAll);
        mListTvs.add(mTvAll);

        mFragExpenditure = PropertyRecodeListFragment.newInstance("type_expenditure");
        mListFrag.add(mFragExpenditure);
        mListTvs.add(mTvExpenditure);

        mFragComeIn = PropertyRecodeListFragment.newInstance("type_come_in");
        mListFrag.add(mFragComeIn);
        mListTvs.add(mTvComeIn);


        mAdapter = new DefaultFragmentAdapter(mFragmentManager, mListFrag);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAllowDrag(true);
        // With three pages, a limit of 3 keeps every page alive from any position, so fragments
        // are not recreated while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //计算indicator margin
                int width = mListTvs.get(0).getMeasuredWidth();
                // Every tab is taken to have the first tab's width. Example: tab width 120 and
                // indicator width 40 give offset 80; halfway from page 0 to 1 (position 0,
                // positionOffset 0.5), left = 0.5 * 120 + 40 = 100, which centers the indicator
                // under the moving tab. offset / 2 is integer division.
                int offset = width - mViewIndicator.getMeasuredWidth();
                float left = (position + positionOffset) * width + offset / 2;
                setIndicator((int)left);
            }

            @Override
            public void onPageSelected(int position) {
                setTabViewByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A missing extra yields -1, which jump treats as the first tab.
        int index = getIntent().getIntExtra("index", -1);
        jump(index, true);
    }

    @OnClick(R2.id.tv_all)
    public void onClickAll() {
        jump(0, false);
    }
    @OnClick(R2.id.tv_expenditure)
    public void onClickExpenditure() {
        jump(1, false);
    }
    @OnClick(R2.id.tv_come_in)
    public void onClickComeIn() {
        jump(2, false);
    }

    private void jump(int index, boolean isInit) {
        // The default label shares case 0, so any index outside 0 to 2 falls through to page 0.
        switch (index) {
            default:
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
        // Page 0 is already current at the start, so no page-selected callback styles its tab.
        if (isInit) {
            setTabViewByIndex(index);
        }
    }

    /*Tab 变色*/
    private void setTabViewByIndex(int index) {
        // The selected tab gets size 16sp and color #000000; all others get 14sp and #303030.
        for (int i = 0; i < mListTvs.size(); i++) {
            TextView tv = mListTvs.get(i);
            if (i == index) {
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            else {
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }
    }

    private void setIndicator(int leftMargin) {
        // The cast requires the indicator's parent to be a FrameLayout; the margin set here is
        // measured from that parent's left edge.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)mViewIndicator.getLayoutParams();
        lp.leftMargin = leftMargin;
        mViewIndicator.setLayoutParams(lp);
    }

}
