/*
 * Launches the main screen against a stub backend that is started before each test and stopped
 * after it, then checks the bottom tab bar. It expects four tabs, each built from a custom view
 * whose tv_tab label matches the expected title in order, with the first tab selected.
 */
package com.mivano.baibeiconstant;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void launcherShowsFourTabsWithTitles() {
        MainActivity activity = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        TabLayout tabs = activity.findViewById(R.id.tl);
        assertEquals(4, tabs.getTabCount());
        // Expected labels in tab order; index i must match getTabAt(i), so reordering the tabs
        // means reordering this array.
        String[] titles = {"首页", "发现", "交易中心", "我的"};
        for (int i = 0; i < titles.length; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
            assertEquals(titles[i], title.getText().toString());
        }
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
