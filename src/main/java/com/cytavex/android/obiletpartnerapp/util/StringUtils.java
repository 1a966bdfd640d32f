package com.cytavex.android.obiletpartnerapp.util;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean nullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Case-insensitive under Turkish rules, so "İstanbul" contains "ist"; false when either side
     * is null.
     */
    public static boolean contains(String text, String query) {
        if (text == null || query == null) {
            return false;
        }
        return text.toLowerCase(LocaleUtils.locale).contains(query.toLowerCase(LocaleUtils.locale));
    }
}
