/*
 * Parses the query part of a URL or route path into an insertion-ordered map of decoded names and
 * values.
 */
package com.mivano.module_baibeibase.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlUtils {

    private UrlUtils() {
    }

    /** The decoded query parameters of a URL or route path; none gives an empty map. */
    public static Map<String, String> getParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        // Everything after the first '?' is treated as the query.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        // Example: 'a?x=1&&y&z=%20' gives x='1', y='' and z=' '. Empty pairs are skipped, and a
        // pair without '=' gets an empty value.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits, so 'k=a=b' gives the value 'a=b'.
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated name keeps its last value but stays at its first position in the
            // LinkedHashMap.
            params.put(decode(name), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this raw-text fallback does not run in practice.
            return text;
        }
    }
}
