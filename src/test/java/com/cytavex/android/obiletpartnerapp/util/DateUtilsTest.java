/*
 * Checks the DateUtils formatting that builds the search window, isToday, and stringToDate's
 * parsing of API dates, which gives null on bad input.
 */
package com.cytavex.android.obiletpartnerapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytavex.android.obiletpartnerapp.presentation.constant.DateConstant;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/* The departure window the search asks for (SearchBusFragment) and the reading of API dates. */
public class DateUtilsTest {

    @Test
    public void searchWindowRunsFromMidnightToThreeNextDay() {
        // An afternoon time on the last day of a year: the window start drops the time to
        // midnight, and adding one day crosses into the next year, formatted at 03:00.
        Date day = new Calendar.Builder().setDate(2030, Calendar.DECEMBER, 31).setTimeOfDay(14, 20, 5).build().getTime();
        assertEquals("2030-12-31T00:00:00", DateUtils.dateToString(day, DateConstant.DATE_FORMAT_SEARCH_TODAY));
        assertEquals("2031-01-01T03:00:00", DateUtils.dateToString(DateUtils.dateByAddingDays(day, 1).getTime(),
                DateConstant.DATE_FORMAT_SEARCH_TOMORROW));
        // A day years ahead is not today, the current moment is, and tomorrow is not.
        assertFalse(DateUtils.isToday(day));
        assertTrue(DateUtils.isToday(new Date()));
        assertFalse(DateUtils.isToday(DateUtils.dateByAddingDays(new Date(), 1).getTime()));
    }

    @Test
    public void stringToDateReadsApiDatesAndGivesNullOnBadInput() {
        Date date = DateUtils.stringToDate("2030-03-05T14:30:00", DateConstant.API_DATE_FORMAT);
        assertEquals("05.03.2030 14:30", DateUtils.dateToString(date, "dd.MM.yyyy HH:mm"));
        // Month 13 and day 45 give null rather than a rolled-over date, so parsing is not lenient.
        assertNull(DateUtils.stringToDate("2030-13-45T14:30:00", DateConstant.API_DATE_FORMAT));
        assertNull(DateUtils.stringToDate("yarın", DateConstant.API_DATE_FORMAT));
        // Null input also gives null instead of throwing.
        assertNull(DateUtils.stringToDate(null, DateConstant.API_DATE_FORMAT));
    }
}
