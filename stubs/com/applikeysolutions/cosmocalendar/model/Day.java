/*
 * Small stand-in for com.applikeysolutions.cosmocalendar (the calendar view library), which no
 * registry the build uses serves. Only the members the app and this stand-in call are here.
 */
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

/**
 * One calendar day. Two days are equal when year, month and day of month match; the time of day
 * is dropped.
 */
public class Day {

    private final int year;
    private final int month;
    private final int dayOfMonth;

    public Day(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A new calendar at midnight of this day, in the default time zone.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    /**
     * Orders days by date: negative when this day is earlier than the other.
     */
    public int compareTo(Day other) {
        return Integer.compare(key(), other.key());
    }

    private int key() {
        return year * 10000 + month * 100 + dayOfMonth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Day && ((Day) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }
}
