/*
 * Hosts the app's four bottom tabs, each backed by a fragment in a view pager, and sends every tab
 * tap, launch intent and new intent through jump(). initDataInner builds three parallel lists
 * (fragment, title, icon) in tab order and hands the fragments to a HomeAdapter. It then binds the
 * TabLayout to the pager and replaces each tab with a custom view drawn from the same index of the
 * title and icon lists. Tabs 2 and 3 need a stored user token; without one, jump leaves the
 * current page in place and opens the login screen. Back must be pressed twice within a second to
 * leave.
 */
package com.mivano.baibeiconstant;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rae.swift.session.SessionManager;
import com.mivano.baibeiconstant.adapter.HomeAdapter;
import com.mivano.baibeiconstant.fragment.FoundFragment;
import com.mivano.baibeiconstant.fragment.HomeFragment;
import com.mivano.baibeiconstant.fragment.MyFragment;
import com.mivano.baibeiconstant.fragment.MyLoginedFragment;
import com.mivano.baibeiconstant.fragment.TradeFragment;
import com.mivano.module_baibeibase.presenter.config.ConfigContract;
import com.mivano.module_baibeibase.presenter.config.ConfigPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsFragmentAdapter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.MainPopupWindowView;
import com.mivano.module_base.utils.PopupWindowManager;
import com.mivano.module_widget.XViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/main")
public class MainActivity extends BaibeiBaseActivity implements ConfigContract.View {
    String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.vp)
    XViewPager mViewPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;

    //页卡集合
    List<Fragment> mListFrag = new ArrayList<>();
    //页卡标题集合
    List<String> mListTabTxt = new ArrayList<>();
    //页卡图标
    List<Integer> mListTabIcon = new ArrayList<>();
    //适配器
    AbsFragmentAdapter mAdapter;

    HomeFragment mHomeFrag;
    FoundFragment mFoundFrag;
    TradeFragment mTradeFrag;
    MyFragment mMyFrag;

    @Override
    protected int getContextView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // Starts loading configuration; the result comes back through onConfigSuccess or
        // onConfigFailed, and both are empty here.
        new ConfigPresenterImpl(this).start();
        //一个页卡对应一个Fragment对应一个标签和图标
        mListFrag.clear();// 页卡视图
        // Each block appends to all three lists, so index i names the same tab in each;
        // getTabView(i) relies on that match, and a block that skipped a list would shift every
        // later title and icon.
        mHomeFrag = new HomeFragment();
        mListFrag.add(mHomeFrag);
        mListTabTxt.add(getString(R.string.txt_tab_home));
        mListTabIcon.add(R.drawable.icon_tab_home_selector);

        mFoundFrag = new FoundFragment();
        mListFrag.add(mFoundFrag);
        mListTabTxt.add(getString(R.string.txt_tab_found));
        mListTabIcon.add(R.drawable.icon_tab_found_selector);

        mTradeFrag = new TradeFragment();
        mListFrag.add(mTradeFrag);
        mListTabTxt.add(getString(R.string.txt_tab_trade));
        mListTabIcon.add(R.drawable.icon_tab_trade_selector);

        // Whether this tab shows the logged-in variant is decided here, once, from the token
        // present when the activity builds its tabs.
        mMyFrag = getMyFragment();
        mListFrag.add(mMyFrag);
        mListTabTxt.add(getString(R.string.txt_tab_my));
        mListTabIcon.add(R.drawable.icon_tab_my_selector);

        //设置适配器
        mAdapter = new HomeAdapter(mFragmentManager, mListFrag);
        // With four pages and the offscreen limit of 3 set below, every page stays alive: from
        // page 0, pages 1 to 3 are all within the limit, so switching tabs does not recreate
        // fragments.
        mViewPager.setAdapter(mAdapter);

        //是否开启viewpager页卡左右滑动
        mViewPager.setAllowDrag(false);

        //设置viewpager缓存个数为3
        mViewPager.setOffscreenPageLimit(3);

        //设置下面具体的Tab布局和xml(Tab布局和xml布局页卡一定要统一)
        mTabLayout.setupWithViewPager(mViewPager);

        //设置tab样式
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }


        // setupWithViewPager also registers its own listener that moves the pager when a tab is
        // selected; clearing it means the pager only moves through jump(), which can refuse a tab
        // and open login instead.
        mTabLayout.clearOnTabSelectedListeners();//清除已有的Tab选中事件
        //设置Tab选中事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                jump(index, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // With no index extra the default -1 falls to jump's default branch, so a plain launch
        // opens the home tab and logs the home event.
        int index = getIntent().getIntExtra("index", -1);
        jump(index, true);
    }

    @Override
    public void onConfigSuccess() {
    }

    @Override
    public void onConfigFailed(String msg) {
    }

    @Override
    protected boolean isStatisticActivity() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int index = intent.getIntExtra("index", -1);
        jump(index, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * 绘制Tab标签
     */
    private View getTabView(int position) {
        View view = View.inflate(this, R.layout.item_home_tab, null);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        ImageView ivTab = view.findViewById(R.id.iv_tab);
        ivTab.setBackgroundResource(mListTabIcon.get(position));
        tvTab.setText(mListTabTxt.get(position));
        tvTab.setTextColor(mTabLayout.getTabTextColors());
        return view;
    }

    private MyFragment getMyFragment() {
        boolean islogined = SessionManager.getDefault().getUserToken() != null;
        if (islogined) {
            return new MyLoginedFragment();
        } else {
            return new MyFragment();
        }
    }


    private long mLastTime;

    @Override
    public void onBackPressed() {
        // Example: presses at t and t+800 ms exit; a second press at t+1500 ms only shows the
        // toast again and restarts the window from t+1500.
        if (mLastTime != 0 && System.currentTimeMillis() - mLastTime < 1000L) {
            super.onBackPressed();
        } else {
            mLastTime = System.currentTimeMillis();
            Toast.makeText(this, "再次点击退出APP", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Indexes 1 to 3 keep their value as the tab position; anything else, including -1 or 7,
     * becomes the home tab 0 and sends an analytics event.
     */
    private void jump(int index, boolean isManual) {
        int selectPos;
        boolean needLogin = false;
        switch (index) {
            case 1:
                //发现
                selectPos = 1;
                break;
            case 2:
                //交易中心
                needLogin = true;
                selectPos = 2;
                break;
            case 3:
                //我的
                needLogin = true;
                selectPos = 3;
                break;
            default:
                //首页
                MobclickAgent.onEvent(this, "mall_001", "首页_商城");
                selectPos = 0;
                break;
        }

        //如果是需要登陆操作，并且未登录状态，则需要跳转到登陆页面
        if (needLogin && SessionManager.getDefault().getUserToken() == null) {
            jumpToLogin();
            return;
        }
        mTabLayout.setScrollPosition(selectPos, 0f, true);
        mViewPager.setCurrentItem(selectPos);
    }

    /**
     * When a tab tap reaches onTabSelected, TabLayout has already marked that tab selected, so
     * this re-selects the pager's current tab to put the highlight back. That select() fires
     * onTabSelected again with the old position and goes through jump() once more; if the old
     * position is 0, the home event is logged again.
     */
    private void jumpToLogin() {
        //设置ViewPager当前位置，保持原来的位置
        mViewPager.setCurrentItem(mViewPager.getCurrentItem());
        //重新选中当前Tab,使底部tab选中状态与页卡保持一致
        mTabLayout.getTabAt(mViewPager.getCurrentItem()).select();
        //更新底部Tab的位置
        mTabLayout.setScrollPosition(mViewPager.getCurrentItem(), 0f, true);

        //跳转登陆页面
        AppRouter.routeToLogin(this);
    }

    @Override
    protected Point getShowPointForPopupWindow() {
        // Anchors the popup at the right edge, halfway down: a 1080 by 1920 screen gives (1080,
        // 960).
        return new Point(mScreenWidth, mScreenHeight / 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup view is a single shared instance, hidden when this activity is destroyed.
        PopupWindowManager.getInstatnce().hidePopupWindow(MainPopupWindowView.getInstance());
    }
}
