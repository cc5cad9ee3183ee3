package com.jingbei.guess.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppFormater {

    private AppFormater() {
    }

    /**
     * Formats epoch millis as a local date, e.g. "2019-07-09".
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }
}
