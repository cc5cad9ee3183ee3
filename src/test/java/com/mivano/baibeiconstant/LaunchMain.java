package com.mivano.baibeiconstant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * The program's start (README, start.sh): the backend replacement, then the manifest's launcher
 * activity under Robolectric. Prints what is on screen and, where the native graphics runtime loads,
 * writes a screenshot. Not a test: its name keeps it out of surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMain {

    @Test
    public void launch() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        System.out.println("Backend replacement at " + server.baseUrl());
        try {
            android.content.Intent intent = AppTestSupport.launchIntent();
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // advances the looper's clock as it waits, so frames are drawn and Glide sizes its targets
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                Thread.sleep(16);
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            for (String text : AppTestSupport.visibleTexts(decor)) {
                System.out.println(text);
            }
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                // the first draw starts the images' cross-fades, the second shows them finished
                decor.draw(new Canvas(bitmap));
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                decor.draw(new Canvas(bitmap));
                File file = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
                file.getAbsoluteFile().getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot: " + file.getAbsolutePath());
            }
        } finally {
            server.stop();
        }
    }
}
