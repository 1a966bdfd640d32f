package com.cytavex.android.obiletpartnerapp.util;

import com.cytavex.android.obiletpartnerapp.BuildConfig;
import com.cytavex.android.obiletpartnerapp.presentation.constant.DateConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date formatting and day arithmetic in the device time zone; text is Turkish unless a locale is
 * given.
 */
public class DateUtils {

    private static final Pattern TIME_PATTERN = Pattern.compile("(\\d+):(\\d+)");

    public static String dateToString(Date date, String pattern) {
        return dateToString(date, pattern, LocaleUtils.locale);
    }

    /**
     * A null date gives an empty string.
     */
    public static String dateToString(Date date, String pattern, Locale locale) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /**
     * Returns null when the value is null or does not match the pattern.
     */
    public static Date stringToDate(String value, String pattern) {
        if (StringUtils.nullOrEmpty(value) || pattern == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, LocaleUtils.locale);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reformats a date string, e.g. API time to "dd.MM.yyyy"; an unreadable value gives an empty
     * string.
     */
    public static String stringToString(String value, String inPattern, String outPattern) {
        return dateToString(stringToDate(value, inPattern), outPattern);
    }

    public static Calendar dateByAddingDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    /**
     * True when other falls on the calendar day after base; false when either is null.
     */
    public static boolean isNextDay(Date base, Date other) {
        if (base == null || other == null) {
            return false;
        }
        return isSameDay(dateByAddingDays(base, 1).getTime(), other);
    }

    public static Date getDateWithoutTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The weekday in Turkish, "Pazartesi" to "Pazar".
     */
    public static String getDayFullNameTurkish(Date date) {
        return dateToString(date, "EEEE", LocaleUtils.locale);
    }

    /**
     * API date-time to "HH:mm".
     */
    public static String getTimeStringFromDateString(String apiDate) {
        return stringToString(apiDate, BuildConfig.API_DATE_FORMAT, DateConstant.DISPLAY_HOUR_FORMAT);
    }

    /**
     * API date-time to the payment summary form, e.g. "05 Mart Perşembe | 14:30".
     */
    public static String getTimeStringFromDateForPayment(String apiDate) {
        return stringToString(apiDate, BuildConfig.API_DATE_FORMAT, DateConstant.PICKER_SHOW_DATE_WITH_HOUR_SEPERATED);
    }

    /**
     * Splits "HH:mm" (or "HH:mm:ss") into {whole match, hours, minutes}; text without that form
     * gives empty hour and minute parts.
     */
    public static String[] parseTimeString(String time) {
        if (time != null) {
            Matcher matcher = TIME_PATTERN.matcher(time);
            if (matcher.find()) {
                return new String[]{matcher.group(0), matcher.group(1), matcher.group(2)};
            }
        }
        return new String[]{time, "", ""};
    }

    private static boolean isSameDay(Date first, Date second) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(first);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(second);
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
