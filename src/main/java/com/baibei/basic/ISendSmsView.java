package com.baibei.basic;

/**
 * A view that asks for an SMS code and shows the resend countdown.
 */
public interface ISendSmsView {

    void onSmsSuccess();

    void onSmsFailed(String msg);

    void onSmsCountDown(int second, String strLeft);

    void onSmsCountDownFinish();
}
