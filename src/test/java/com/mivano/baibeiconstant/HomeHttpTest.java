/*
 * Runs MainActivity's Home tab and the announcement screens under Robolectric against a backend
 * server started before and stopped after each test. Tests wait for a first load with pumpUntil,
 * then change the store and trigger a new request, so the assertions show the app asked again
 * rather than kept what it had. Store changes made while the app is running are wrapped in
 * synchronized on the store object. homeView and bannerPager reach into the Home fragment's view.
 * openAnnoList opens the list from the home strip, with an optional store change made just before
 * the tap.
 */
package com.mivano.baibeiconstant;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivano.baibeiconstant.fragment.HomeFragment;
import com.mivano.module_biz_home.AnnoDetialActivity;
import com.mivano.module_biz_home.AnnoListActivity;
import com.mivano.module_biz_login.LoginActivity;
import com.rae.swift.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Home tab's data (H1), the envelope's error codes reaching the screens, token expiry (S6) and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHttpTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void homeShowsBannerAnnouncementsAndProductsAndRefreshes() throws Exception {
        MainActivity activity = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        // homeView waits up to 3000 ms for the Home fragment's view to exist.
        View home = homeView(activity);
        RecyclerView rv = home.findViewById(R.id.rv);
        // The product list must reach 3 rows; the extra 200 ms pump lets the rows bind before
        // their texts are read.
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() == 3, 5000));
        AppTestSupport.pump(200);
        assertTrue(AppTestSupport.visibleTexts(rv).contains("精选东北大米5kg"));
        assertEquals(2, bannerPager(home).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_main_anno).getVisibility());
        // The strip shows notice 0 on top, as the retitle below confirms, and the next notice at
        // the bottom.
        assertEquals("提货服务说明", ((TextView) home.findViewById(R.id.tv_anno_top)).getText().toString());
        assertEquals("交易时间调整通知", ((TextView) home.findViewById(R.id.tv_anno_bottom)).getText().toString());

        // The app is live, so the store is changed under its lock: one product added, making 4,
        // and notice 0 retitled so the strip shows whether announcements were fetched again.
        synchronized (mServer.store()) {
            Store.Product p = new Store.Product();
            p.id = "4";
            p.productTradeNo = "600004";
            p.name = "东北黑木耳";
            p.spuNo = "SPU600004";
            p.price = new BigDecimal("12.00");
            mServer.store().products.add(p);
            mServer.store().notices.get(0).title = "提货服务说明（更新）";
        }
        SwipeRefreshLayout srl = home.findViewById(R.id.srl);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter;
        // reading it by reflection and calling onRefresh runs the same refresh a pull would,
        // without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() == 4, 5000));
        AppTestSupport.pump(200);
        // Once the reload is done the spinner must be off, and the top line must carry the new
        // title.
        assertTrue(!srl.isRefreshing());
        assertEquals("提货服务说明（更新）", ((TextView) home.findViewById(R.id.tv_anno_top)).getText().toString());
    }

    @Test
    public void serverRefusalReachesTheScreenWithItsMessage() {
        MainActivity activity = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        View home = homeView(activity);
        TextView top = home.findViewById(R.id.tv_anno_top);
        assertTrue(AppTestSupport.pumpUntil(() -> "提货服务说明".equals(top.getText().toString()), 5000));
        synchronized (mServer.store()) {
            // Removing notice 0 after the strip shows it leaves the strip pointing at an id the
            // server no longer has.
            mServer.store().notices.remove(0);
        }
        top.performClick();
        Intent next = AppTestSupport.nextStartedActivity(activity);
        assertEquals(AnnoDetialActivity.class.getName(), next.getComponent().getClassName());
        AppTestSupport.follow(next);
        // The server refuses the detail request, and the toast must carry the server's own
        // message.
        assertTrue(AppTestSupport.pumpUntil(() -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void expiredTokenEndsInTheLoginScreen() {
        // loginAs leaves a stored session; clearing the server's tokens makes that token unknown,
        // so opening the My tab (tab 3) must end in the login screen with the session cleared.
        AppTestSupport.loginAs("demo", "123456");
        synchronized (mServer.store()) {
            mServer.store().tokens.clear();
        }
        MainActivity activity = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        ((android.support.design.widget.TabLayout) activity.findViewById(R.id.tl)).getTabAt(3).select();
        Intent next = AppTestSupport.nextStartedActivity(activity);
        // Checked for null first, so a missing redirect fails here rather than inside
        // getComponent.
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SessionManager.getDefault().getUserToken());
    }

    @Test
    public void announcementListPagesToTheEnd() {
        synchronized (mServer.store()) {
            // Inserted at index 0, the 22 new notices come before the seeded ones.
            for (int i = 0; i < 22; i++) {
                Store.Notice n = new Store.Notice();
                n.id = String.valueOf(100 + i);
                n.title = "通知" + i;
                n.content = "<p>通知</p>";
                n.created = System.currentTimeMillis();
                mServer.store().notices.add(0, n);
            }
        }
        AnnoListActivity list = openAnnoList(null);
        RecyclerView rv = list.findViewById(R.id.rv);
        // 20 items and the load-more footer
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() == 21, 5000));
        // Position 20 is the load-more row; bringing it on screen asks for the second page.
        rv.scrollToPosition(20);
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() == 25, 5000));
        // The extra 300 ms checks that the count stays at 25, so nothing more is loaded after the
        // last page.
        AppTestSupport.pump(300);
        assertEquals(25, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.fl_empty_all).getVisibility());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() {
        // Notices are cleared only after the strip has shown, so the "全部" link can still be tapped
        // while the list's first page comes back empty.
        AnnoListActivity list = openAnnoList(() -> mServer.store().notices.clear());
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, list.findViewById(R.id.rv).getVisibility());
    }

    /** Opens the list from the home strip's "全部"; beforeTap changes the store once the strip shows. */
    private AnnoListActivity openAnnoList(Runnable beforeTap) {
        MainActivity activity = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        View home = homeView(activity);
        assertTrue(AppTestSupport.pumpUntil(() -> home.findViewById(R.id.cl_main_anno).getVisibility() == View.VISIBLE, 5000));
        // A null beforeTap opens the list on the store as it stands.
        if (beforeTap != null) {
            synchronized (mServer.store()) {
                beforeTap.run();
            }
        }
        home.findViewById(R.id.tv_anno_all).performClick();
        Intent next = AppTestSupport.nextStartedActivity(activity);
        assertEquals(AnnoListActivity.class.getName(), next.getComponent().getClassName());
        return AppTestSupport.follow(next);
    }

    private static View homeView(MainActivity activity) {
        HomeFragment fragment = activity.mHomeFrag;
        AppTestSupport.pumpUntil(() -> fragment.getView() != null, 3000);
        return fragment.getView();
    }

    private static ViewPager bannerPager(View home) {
        // The banner's first child is the ViewPager that holds its pages.
        return (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
    }
}
