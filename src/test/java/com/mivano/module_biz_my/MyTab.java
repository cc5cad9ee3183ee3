package com.mivano.module_biz_my;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.baibeiconstant.fragment.MyLoginedFragment;

import static org.junit.Assert.assertTrue;

/** The My tab of the started program, for the tests of this package. */
final class MyTab {

    private MyTab() {
    }

    /** Logs in, starts the program and opens the My tab once its header has loaded. */
    static MainActivity open(String user) {
        AppTestSupport.loginAs(user, "123456");
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        TabLayout tabs = main.findViewById(com.mivano.baibeiconstant.R.id.tl);
        tabs.getTabAt(3).select();
        TextView name = view(main).findViewById(com.mivano.baibeiconstant.R.id.tv_username);
        assertTrue(AppTestSupport.pumpUntil(() -> user.equals(name.getText().toString()), 5000));
        return main;
    }

    static View view(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyLoginedFragment) return f.getView();
        }
        throw new AssertionError("My tab not shown");
    }

    /** Taps a view of the My tab; returns the intent it started. */
    static Intent tap(MainActivity main, int id) {
        view(main).findViewById(id).performClick();
        return AppTestSupport.nextStartedActivity(main);
    }

    static TextView item(MainActivity main, String title) {
        RecyclerView rv = view(main).findViewById(com.mivano.baibeiconstant.R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(com.mivano.baibeiconstant.R.id.tv_item_name);
            if (tv != null && title.equals(tv.getText().toString())) return tv;
        }
        return null;
    }

    /** Taps the grid item with the given title; returns the intent it started. */
    static Intent tapItem(MainActivity main, String title) {
        TextView tv = item(main, title);
        if (tv == null) throw new AssertionError("no item " + title);
        ((View) tv.getParent()).performClick();
        return AppTestSupport.nextStartedActivity(main);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
