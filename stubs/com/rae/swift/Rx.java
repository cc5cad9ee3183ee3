// Stand-in for the Rx helper of the com.rae.swift helper library, written for this project.
package com.rae.swift;

import java.util.Collection;

/**
 * Small null-safe helpers for lists and numbers.
 */
public final class Rx {

    private Rx() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getCount(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Parses a whole number; anything that does not parse gives 0.
     */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
