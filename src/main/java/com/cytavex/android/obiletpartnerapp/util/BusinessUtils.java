package com.cytavex.android.obiletpartnerapp.util;

import android.content.Context;

/**
 * Turkish wording rules of the app's texts.
 */
public class BusinessUtils {

    private static final String VOWELS = "aeıioöuü";

    /**
     * Adds the case ending of "Pazartesiyi Salıya bağlayan gece": accusative for the current day,
     * dative for the next, following vowel harmony, e.g. "Pazar" gives "Pazarı" and "Pazara".
     */
    public static String getProperDayName(String turkishDayName, boolean isCurrentDay, Context context) {
        if (StringUtils.nullOrEmpty(turkishDayName)) {
            return turkishDayName;
        }
        String lower = turkishDayName.toLowerCase(LocaleUtils.locale);
        char lastVowel = 'a';
        for (int i = lower.length() - 1; i >= 0; i--) {
            if (VOWELS.indexOf(lower.charAt(i)) >= 0) {
                lastVowel = lower.charAt(i);
                break;
            }
        }
        boolean endsWithVowel = VOWELS.indexOf(lower.charAt(lower.length() - 1)) >= 0;
        String suffix;
        if (isCurrentDay) {
            switch (lastVowel) {
                case 'a':
                case 'ı':
                    suffix = "ı";
                    break;
                case 'e':
                case 'i':
                    suffix = "i";
                    break;
                case 'o':
                case 'u':
                    suffix = "u";
                    break;
                default:
                    suffix = "ü";
                    break;
            }
        } else {
            suffix = (lastVowel == 'a' || lastVowel == 'ı' || lastVowel == 'o' || lastVowel == 'u') ? "a" : "e";
        }
        return turkishDayName + (endsWithVowel ? "y" : "") + suffix;
    }
}
