/*
 * Shared helpers for Robolectric tests that start the replacement backend, log a user in through
 * the app's own API, and drive screens by launching activities and following the intents they
 * start. Because answers arrive on other threads, each wait idles the main looper repeatedly in
 * wall-clock time, either for a fixed span or until a condition holds. The visible-text collector
 * lets tests check what a screen shows without knowing its view IDs. startBackend must run before
 * loginAs, since login goes through the API set up there.
 */
package com.mivano.baibeiconstant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.model.TokenInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement, points the app at it through its own debug setting, and pumps the
 * main looper while HTTP answers arrive.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendServer startBackend() throws java.io.IOException {
        // Runs before any screen starts, so taps in this test are not swallowed by a debounce left
        // set by the previous test.
        resetClickDebounce();
        BackendServer server = BackendServer.start();
        // Both settings are written before BaibeiApi.reset, so whatever the reset clears is
        // rebuilt against this server's URL.
        ApiConstant.sIsApiUrlLocalDebug = true;
        ApiConstant.API_BASE_URL_LOCAL = server.baseUrl();
        BaibeiApi.reset();
        return server;
    }

    /**
     * ButterKnife blocks taps until a posted runnable re-enables them; a test that ended right after
     * a tap would leave the next test's taps blocked.
     */
    private static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target; if it cannot be found or set, the test
            // fails at setup with an AssertionError.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's own API and LoginUtils, as LoginPresenterImpl does. */
    public static TokenInfo loginAs(String username, String password) {
        // blockingFirst holds the test thread until the first login answer arrives, so the token
        // is ready before LoginUtils stores it.
        TokenInfo token = BaibeiApi.getInstance().getUserApi().login(username, password).blockingFirst();
        LoginUtils.login(token);
        return token;
    }

    /** The next activity started from the given one or from the application, waiting for ARouter. */
    public static Intent nextStartedActivity(Activity from) {
        // A one-element array lets the lambda hand back the intent, since captured locals must be
        // effectively final.
        final Intent[] found = new Intent[1];
        pumpUntil(() -> {
            // Each getNextStartedActivity call takes an intent off the queue, so later calls see
            // the next one; intents started with the application context are checked second.
            found[0] = shadowOf(from).getNextStartedActivity();
            if (found[0] == null) {
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return found[0] != null;
        }, 5000);
        // After 5000 ms with no intent this returns null, and callers then fail when they read its
        // component.
        return found[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        try {
            // The class is loaded by the component's name; an intent with no component fails here
            // with a NullPointerException.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Idles, then sleeps 10 ms per round, so background threads can post results; pump(200)
        // makes about 20 rounds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    public static boolean pumpUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep();
        }
        // A final check after the deadline counts a condition that became true during the last
        // sleep.
        return condition.getAsBoolean();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the waiting loops still run until their deadline.
            Thread.currentThread().interrupt();
        }
    }

    public static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup carries the activity through create, start and resume; the 200 ms pump then lets
        // its first requests answer.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        pump(200);
        return controller.get();
    }

    /** Texts of the shown TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible view, or one with no area on screen, is skipped together with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped; parents are visited before their children,
            // giving layout order.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
