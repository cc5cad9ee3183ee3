package com.mivano.module_baibeibase.ui;

import android.os.CountDownTimer;

import com.baibei.basic.ISendSmsView;

/**
 * 60 s resend countdown for an SMS code. Each second the view gets the seconds left and a text
 * such as "59s"; at the end it gets onSmsCountDownFinish.
 */
public class XSMSCountDownTimer extends CountDownTimer {
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private ISendSmsView mView;

    public XSMSCountDownTimer() {
        super(TOTAL_MILLIS, INTERVAL_MILLIS);
    }

    public void start(ISendSmsView view) {
        mView = view;
        start();
    }

    /**
     * Stops the countdown without telling the view. Call onFinish as well to reset the view.
     */
    public void finish() {
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int second = (int) Math.round(millisUntilFinished / 1000.0);
        if (mView != null) {
            mView.onSmsCountDown(second, second + "s");
        }
    }

    @Override
    public void onFinish() {
        if (mView != null) {
            mView.onSmsCountDownFinish();
        }
    }
}
