/*
 * Drives the Found tab of MainActivity under Robolectric against a backend server that setUp
 * starts before each test and tearDown stops after it. Tests shape the server's store before
 * launch, so the screens load the groups and items they choose. Most tests go through
 * openFoundTab, which selects tab 1 and waits for the group pager's adapter. They then reach a
 * group's RecyclerView through pageFragment and groupList and read rows with itemTitle. Taps are
 * checked through the next started intent, which AppTestSupport.follow turns into the launched
 * activity, and waits use pumpUntil with a 5000 ms limit because the loads answer asynchronously.
 */
package com.mivano.baibeiconstant;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.JzvdStd;

import com.mivano.module_biz_found.VideoActivity;
import com.mivano.module_biz_home.AnnoDetialActivity;
import com.mivano.module_biz_home.AnnoListActivity;
import com.mivano.module_widget.titlebar.XTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Found tab: banner, one page per navigation group, a group's paged items, articles and videos.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundTest {

    /**
     * Belongs to the current test only; store changes made before a launch decide what the app
     * loads, and tearDown stops it before setUp starts another.
     */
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
    public void foundTabShowsBannerAndOnePagePerGroup() {
        MainActivity main = openFoundTab();
        // Selecting tab 1 must have moved MainActivity's pager to page 1; the banner, the head
        // labels and the group pages are each expected to hold 2 entries.
        assertEquals(1, main.mViewPager.getCurrentItem());
        View found = main.mFoundFrag.getView();
        BGABanner banner = found.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose adapter count is the number of banner
        // pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        LinearLayout head = found.findViewById(R.id.ll_head);
        // One label per navigation group, so the head and the group pager below must agree in
        // count and order.
        assertEquals(2, head.getChildCount());
        assertEquals("资讯", ((TextView) head.getChildAt(0)).getText().toString());
        assertEquals("视频", ((TextView) head.getChildAt(1)).getText().toString());
        ViewPager pages = found.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());

        // clickBannerItem from HomeLinksTest taps the page actually on screen at position 0, which
        // must open the announcement list.
        HomeLinksTest.clickBannerItem(banner, 0);
        assertEquals(AnnoListActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());
    }

    @Test
    public void groupListPagesItsItems() {
        // 25 extra items for group "1" are added before launch, so the group holds more than one
        // page and the list has to load twice to show them all.
        for (int i = 0; i < 25; i++) {
            addItem("1", "article", "101", "文章" + i);
        }
        MainActivity main = openFoundTab();
        RecyclerView rv = groupList(main, 0);
        // At least 20 rather than an exact count, since the first page may be followed by a
        // load-more row; the added items must not displace the group's first item.
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() >= 20, 5000));
        assertEquals("大米的挑选与保存", itemTitle(rv, 0));

        // Scrolling to the last adapter position makes the list ask for the next page; the wait
        // ends only when the count reaches 27, so a second page that never arrives fails here.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() == 27, 5000));
    }

    @Test
    public void articleFromListOpensArticleDetail() {
        MainActivity main = openFoundTab();
        RecyclerView rv = groupList(main, 0);
        // Position 1 must exist before it is tapped, hence the wait for at least 2 rows.
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() >= 2, 5000));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail screen loads the article by request, so the title bar is polled; the body is
        // the data last handed to the WebView through loadDataWithBaseURL, read from its shadow.
        AnnoDetialActivity detail = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        assertTrue(AppTestSupport.pumpUntil(() -> "绿茶冲泡小知识".equals(((XTitleBar) detail.findViewById(R.id.tb)).getTextCentent()), 5000));
        assertEquals("<p>绿茶宜用80℃左右的水冲泡，第一泡约1分钟。</p>",
                shadowOf(HomeLinksTest.webView(detail)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void videoFromListOpensPlayer() {
        MainActivity main = openFoundTab();
        // Tapping the second head label switches the group pager to the video group, so
        // groupList(main, 1) has a laid-out list to read.
        main.mFoundFrag.getView().<LinearLayout>findViewById(R.id.ll_head).getChildAt(1).performClick();
        RecyclerView rv = groupList(main, 1);
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getAdapter().getItemCount() >= 1, 5000));
        assertEquals("产地直播：稻田收割", itemTitle(rv, 0));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoActivity video = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        JzvdStd player = video.findViewById(R.id.js_video);
        // jzDataSource stays null until the player receives its source; the URL must be the
        // server's base URL joined with the video's relative path.
        assertTrue(AppTestSupport.pumpUntil(() -> player.jzDataSource != null, 5000));
        assertEquals(mServer.baseUrl() + "static/video/201.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("产地直播：稻田收割", player.titleTextView.getText().toString());
        assertEquals("产地直播：稻田收割", ((XTitleBar) video.findViewById(R.id.tb)).getTextCentent());
    }

    @Test
    public void videoWithoutIdShowsToast() {
        // The intent carries no extras; the toast is already shown when launch returns, so no
        // pumping is needed.
        AppTestSupport.launch(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
        assertEquals("id不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupWithoutIdShowsToast() {
        // A group with an empty id is added after the seeded ones; its toast comes only after the
        // groups load, hence the wait.
        addGroup("", "推荐");
        openFoundTab();
        assertTrue(AppTestSupport.pumpUntil(() -> "分组ID为空".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void groupWithoutItemsShowsEmptyView() {
        // No items are added for group "3"; appended after the two seeded groups it becomes the
        // third page, index 2, whose list must give way to the empty view.
        addGroup("3", "活动");
        MainActivity main = openFoundTab();
        Fragment page = pageFragment(main, 2);
        View empty = page.getView().findViewById(R.id.fl_empty_all);
        assertTrue(AppTestSupport.pumpUntil(() -> empty.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, page.getView().findViewById(R.id.rv).getVisibility());
    }

    @Test
    public void noGroupsHidesTabsAndPages() {
        // With every group removed before launch, the Found fragment must hide both its tab strip
        // and its pager; the test skips openFoundTab, so nothing waits on a page adapter, and
        // reads the fragment's view without selecting the tab.
        mServer.store().navGroups.clear();
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        View tabs = main.mFoundFrag.getView().findViewById(R.id.cl_found_info_tab_main);
        assertTrue(AppTestSupport.pumpUntil(() -> tabs.getVisibility() == View.GONE, 5000));
        assertEquals(View.GONE, main.mFoundFrag.getView().findViewById(R.id.vp).getVisibility());
    }

    /**
     * Launches MainActivity and selects tab 1, then waits up to 5000 ms for the group pager's
     * adapter and pumps 100 ms more so the pages lay out before the callers read them.
     */
    private MainActivity openFoundTab() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        main.<TabLayout>findViewById(R.id.tl).getTabAt(1).select();
        ViewPager pages = main.mFoundFrag.getView().findViewById(R.id.vp);
        assertTrue(AppTestSupport.pumpUntil(() -> pages.getAdapter() != null, 5000));
        AppTestSupport.pump(100);
        return main;
    }

    /**
     * getItem must hand back the fragment the pager already shows; a new instance would have no
     * view, and getView() in the callers would return null.
     */
    private static Fragment pageFragment(MainActivity main, int index) {
        ViewPager pages = main.mFoundFrag.getView().findViewById(R.id.vp);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
    }

    private static RecyclerView groupList(MainActivity main, int index) {
        return pageFragment(main, index).getView().findViewById(R.id.rv);
    }

    /**
     * The row must be laid out for its view holder to exist; a row off screen gives null and a
     * NullPointerException.
     */
    private static String itemTitle(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Appends after the seeded groups, so the new group's page index is the number of groups
     * before the call.
     */
    private void addGroup(String id, String name) {
        Store.NavGroup g = new Store.NavGroup();
        g.id = id;
        g.name = name;
        mServer.store().navGroups.add(g);
    }

    /**
     * The image path follows from typeId, so "101" gives "static/article/101.png"; created is the
     * current time.
     */
    private void addItem(String group, String type, String typeId, String title) {
        Store.NavItem n = new Store.NavItem();
        n.groupId = group;
        n.type = type;
        n.typeId = typeId;
        n.title = title;
        n.image = "static/article/" + typeId + ".png";
        n.created = System.currentTimeMillis();
        mServer.store().navItems.add(n);
    }
}
