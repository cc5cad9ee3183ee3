package com.mivano.module_base.utils;

import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the popup windows that are on screen, keyed by the object that owns each one.
 */
public class PopupWindowManager {
    private static PopupWindowManager sInstance;

    private final Map<Object, PopupWindow> mPopupWindows = new HashMap<>();

    public static PopupWindowManager getInstatnce() {
        if (sInstance == null) {
            synchronized (PopupWindowManager.class) {
                if (sInstance == null) {
                    sInstance = new PopupWindowManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Dismisses the window shown for this owner. Nothing happens if none is showing.
     */
    public void hidePopupWindow(Object owner) {
        PopupWindow window = mPopupWindows.remove(owner);
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
