/*
 * Date and time pattern strings in SimpleDateFormat letter syntax, shared as constants, plus one
 * plain key string at the end.
 */
package com.cytavex.android.obiletpartnerapp.presentation.constant;

public class DateConstant {

    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Quoted text is literal, so formatting any day with this pattern gives that day's date
     * followed by T00:00:00. The tomorrow pattern below fixes T03:00:00 the same way.
     */
    public static final String DATE_FORMAT_SEARCH_TODAY = "yyyy-MM-dd'T'00:00:00";
    public static final String DATE_FORMAT_SEARCH_TOMORROW = "yyyy-MM-dd'T'03:00:00";

    public static final String DISPLAY_DATE_FORMAT = "dd.MM.yyyy";
    public static final String DISPLAY_HOUR_FORMAT = "HH:mm";
    public static final String DISPLAY_PICKER_DATE_FORMAT = "dd MMMM yyyy";

    public static final String SHORT_DATE_FORMAT = "MM/yyyy";

    public static final String DISPLAY_PICKER_SHOW_DATE_FORMAT = "dd MMMM yyyy";
    /**
     * MMMM gives the full month name and EEEE the full weekday name, while EEE gives the short
     * weekday name; all of them depend on the locale.
     */
    public static final String PICKER_SHOW_DATE_FORMAT = "dd MMMM EEEE";
    public static final String PICKER_SHOW_SHORT_DATE_FORMAT = "dd MMMM EEE";

    public static final String PICKER_SHOW_DATE_WITH_HOUR_SEPERATED = "dd MMMM EEEE | HH:mm";

    public static final String PICKER_SHOW_DATE_WITH_HOUR = "dd MMMM EEEE HH:mm";

    /**
     * Unlike the others, this is a key string and not a date pattern.
     */
    public static final String IS_RETURN_DATE = "is_return_date";
}
