/*
 * Checks that the debug screen can repoint the app at another backend. Two stub backends run, and
 * the second has its first product renamed so that the home page shows which server the app is
 * talking to. The test types the second server's address into the debug screen, toggles the
 * local-URL switch, and expects a restarted main screen to load that server's data.
 */
package com.mivano.baibeiconstant.debug;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.baibeiconstant.R;
import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.route.AppRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    private BackendServer mServer;
    private BackendServer mOther;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
        mOther = BackendServer.start();
        synchronized (mOther.store()) {
            mOther.store().products.get(0).name = "第二台服务器的商品";
        }
    }

    @After
    public void tearDown() {
        // Runs pending main-looper work before both backends stop.
        AppTestSupport.pump(50);
        mServer.stop();
        mOther.stop();
    }

    @Test
    public void switchingTheLocalUrlPointsTheAppAtTheAddressTyped() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        assertTrue(AppTestSupport.pumpUntil(() -> texts(main).contains("精选东北大米5kg"), 5000));
        AppRouter.route(main, "/home/debug");
        DebugActivity debug = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        TextView url = debug.findViewById(R.id.et_url);
        // The field starts out holding the first backend's address.
        assertEquals(mServer.baseUrl(), url.getText().toString());
        url.setText(mOther.baseUrl());
        Switch local = debug.findViewById(R.id.s_url);
        local.performClick();
        local.performClick();
        // After the two taps, local debugging is left on and the typed address is stored as the
        // local base URL.
        assertTrue(ApiConstant.sIsApiUrlLocalDebug);
        assertEquals(mOther.baseUrl(), ApiConstant.API_BASE_URL_LOCAL);
        Intent restart = AppTestSupport.nextStartedActivity(debug);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = AppTestSupport.follow(restart);
        assertTrue(AppTestSupport.pumpUntil(() -> texts(again).contains("第二台服务器的商品"), 5000));
    }

    private static String texts(MainActivity main) {
        // Joins the visible texts into one string, so contains() matches any substring rather than
        // a whole text.
        return AppTestSupport.visibleTexts(main.getWindow().getDecorView()).toString();
    }
}
