package com.mivano.module_baibeibase.ui;

/**
 * The main screen's popup window, one for the whole app. It is the key under which
 * PopupWindowManager keeps that window.
 */
public class MainPopupWindowView {
    private static MainPopupWindowView sInstance;

    public static MainPopupWindowView getInstance() {
        if (sInstance == null) {
            synchronized (MainPopupWindowView.class) {
                if (sInstance == null) {
                    sInstance = new MainPopupWindowView();
                }
            }
        }
        return sInstance;
    }
}
