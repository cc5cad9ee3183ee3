/*
 * Checks where home banner links lead and how the announcement list and detail screens load, under
 * Robolectric with a backend server started for each test. Each test places its own banner or
 * notices in the store before MainActivity launches, then taps through the screens and follows the
 * started intents. clickBannerItem and webView are package-level helpers that FoundTest also uses.
 * clickBannerItem taps the banner page actually shown at a position. webView returns the WebView
 * inside a web activity's fragment.
 */
package com.mivano.baibeiconstant;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseWebActivity;
import com.mivano.module_biz_home.AnnoDetialActivity;
import com.mivano.module_biz_home.AnnoListActivity;
import com.mivano.module_biz_login.LoginActivity;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.rae.swift.RaeSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home: banner links (web page, in-app screen, login gate, WeChat pay) and the announcements.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLinksTest {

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
    public void bannerLinksOpenWebPageScreenOrLogin() throws Exception {
        // The page title travels URL-encoded in the title query parameter; the web screen must
        // show it decoded in its title bar and load the full URL unchanged.
        String page = mServer.baseUrl() + "static/page/about.html?title=" + URLEncoder.encode("平台介绍", "UTF-8");
        // Inserted at index 0, the new banner is position 0 and the seeded banners move to
        // positions 1 and 2.
        addMemberBanner(page);
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        BGABanner banner = main.mHomeFrag.getView().findViewById(R.id.banner);

        clickBannerItem(banner, 0);
        BaibeiBaseWebActivity web = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        assertEquals(BaibeiBaseWebActivity.class, web.getClass());
        assertEquals("平台介绍", ((XTitleBar) web.findViewById(R.id.tb)).getTextCentent());
        assertEquals(page, shadowOf(webView(web)).getLastLoadedUrl());

        // Position 1 must open the announcement list.
        clickBannerItem(banner, 1);
        assertEquals(AnnoListActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());

        // Position 2 must open the login screen, as no session is stored.
        clickBannerItem(banner, 2);
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());
    }

    @Test
    public void weixinPayLinkStoresReturnUrlAndSendsPayReq() throws Exception {
        // The payment parameters are JSON, URL-encoded into the data query parameter of an in-app
        // /pay/weixin link, and include the returnUrl the app must keep.
        String data = "{\"returnUrl\":\"" + mServer.baseUrl() + "static/page/paid.html\",\"partnerid\":\"1234567\","
                + "\"prepayid\":\"prepay0001\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"nonce0001\",\"timestamp\":\"1412000000\",\"sign\":\"sign0001\"}";
        addMemberBanner("/pay/weixin?data=" + URLEncoder.encode(data, "UTF-8"));
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        // Clearing the log here leaves only entries from the tap below to be searched.
        ShadowLog.clear();

        clickBannerItem(main.mHomeFrag.getView().<BGABanner>findViewById(R.id.banner), 0);

        // The config is read through a new IAppConfig proxy rather than an object held by the app,
        // so the return URL must have been written where that proxy reads it.
        IAppConfig config = new RaeSharedPreferences(RuntimeEnvironment.getApplication()).create(IAppConfig.class);
        assertEquals(mServer.baseUrl() + "static/page/paid.html", config.getWechatPayResultUrl());
        // No WeChat app under Robolectric: the SDK takes the request and refuses it at its app check.
        boolean attempted = false;
        // One matching entry is enough: the OR can only turn the flag true, never back.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            attempted |= item.msg.startsWith("sendReq failed for wechat app signature check failed");
        }
        assertTrue(attempted);
    }

    @Test
    public void announcementsPageAndOneOpensInWebScreen() {
        Store store = mServer.store();
        for (int i = 0; i < 22; i++) {
            Store.Notice n = new Store.Notice();
            // Ids start at 50; appended with add, the 22 notices follow the seeded ones, so
            // position 0 stays the seeded first notice.
            n.id = String.valueOf(50 + i);
            n.title = "通知" + i;
            n.content = "<p>内容" + i + "</p>";
            n.created = System.currentTimeMillis();
            store.notices.add(n);
        }
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        main.mHomeFrag.getView().findViewById(R.id.tv_anno_all).performClick();
        AnnoListActivity list = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() >= 20, 5000));

        // Scrolling to the last row loads the second page, after which the count must settle at
        // 25.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() == 25, 5000));

        // Back at the top and after a short pump, row 0 is laid out and has a view holder to tap.
        rv.scrollToPosition(0);
        AppTestSupport.pump(100);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AnnoDetialActivity detail = AppTestSupport.follow(AppTestSupport.nextStartedActivity(list));
        assertTrue(AppTestSupport.pumpUntil(() -> "提货服务说明".equals(((XTitleBar) detail.findViewById(R.id.tb)).getTextCentent()), 5000));
        assertEquals("<p>持有商品满最低提货数量即可申请提货，发货后请及时确认收货。</p>",
                shadowOf(webView(detail)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void announcementWithoutIdShowsToast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnoDetialActivity.class);
        intent.putExtra("from", AppRouter.PARAMS_TYPE_WV_ANNO);
        AppTestSupport.launch(AnnoDetialActivity.class, intent);
        // The intent marks the screen as an announcement but carries no id; the toast is shown
        // during launch.
        assertEquals("id不能为空！", ShadowToast.getTextOfLatestToast());
    }

    private void addMemberBanner(String link) {
        Store.Banner b = new Store.Banner();
        b.place = "member";
        b.url = "static/banner/9.png";
        b.linkUrl = link;
        mServer.store().banners.add(0, b);
    }

    /** Shows the banner page at position and taps it. */
    static void clickBannerItem(BGABanner banner, int position) {
        // The banner is not visible until its data loads, so the wait comes first.
        assertTrue(AppTestSupport.pumpUntil(() -> banner.getVisibility() == View.VISIBLE, 5000));
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Jumping without smooth scrolling and pumping 50 ms leaves the page laid out at its final
        // scroll offset.
        pager.setCurrentItem(position, false);
        AppTestSupport.pump(50);
        // The pager's children include neighbouring pages and are not ordered by position; the
        // shown page is the one whose left edge equals the pager's scrollX.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        // No child lined up with the scroll offset means the page for that position was never laid
        // out.
        throw new AssertionError("no banner page at " + position);
    }

    static WebView webView(BaibeiBaseWebActivity activity) {
        // The content sits in the fragment at R.id.fl_web, whose root view must be the WebView;
        // AnnoDetialActivity comes here as a BaibeiBaseWebActivity.
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.fl_web).getView();
        assertNotNull(view);
        return (WebView) view;
    }
}
