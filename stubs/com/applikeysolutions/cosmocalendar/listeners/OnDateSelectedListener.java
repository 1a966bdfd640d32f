/*
 * Small stand-in for com.applikeysolutions.cosmocalendar (the calendar view library), which no
 * registry the build uses serves. Only the members the app calls are here.
 */
package com.applikeysolutions.cosmocalendar.listeners;

import java.util.Calendar;

/**
 * Told of a day the user tapped in a CalendarView; the calendar is at midnight of that day.
 */
public interface OnDateSelectedListener {
    void onDateSelected(Calendar calendar);
}
