/*
 * Opens the share dialog over the main screen, set up to share a page on the stub backend, and
 * taps its share buttons. One test registers the WeChat package with Robolectric's package manager
 * and expects a success toast with the dialog removed. The other leaves the package absent and
 * expects the failure callback to receive the install-first message.
 */
package com.mivano.module_baibeibase.ui.view;

import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.module_baibeibase.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.pump(50);
        mServer.stop();
    }

    @Test
    public void shareAPageToWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing this package name in the shadow package manager is what makes the share code
        // see the client as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ShareDialogFragment share = open();
        share.getView().findViewById(R.id.btn_wechat).performClick();
        AppTestSupport.pump(50);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isAdded());
    }

    @Test
    public void sharingWithoutWeChatInstalledFails() {
        ShareDialogFragment share = open();
        // A one-element array lets the anonymous listener store the message while the local itself
        // stays effectively final.
        String[] failed = new String[1];
        share.setOnShareClickListener(new ShareDialogFragment.OnShareClickListener() {
            @Override
            public void onShare(Dialog dialog) {
            }

            @Override
            public void onShareFailed(Dialog dialog, String msg) {
                failed[0] = msg;
            }
        });
        share.getView().findViewById(R.id.btn_wechat_sns).performClick();
        AppTestSupport.pump(50);
        assertEquals("请先安装微信客户端", failed[0]);
    }

    private ShareDialogFragment open() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        ShareDialogFragment share = new ShareDialogFragment();
        share.setShareWeb(main, mServer.baseUrl(), "邀请注册", "注册即可参与", "");
        share.show(main.getSupportFragmentManager(), "share");
        // Lets the fragment transaction run so that getView() is non-null when the test taps the
        // buttons.
        AppTestSupport.pump(100);
        return share;
    }
}
