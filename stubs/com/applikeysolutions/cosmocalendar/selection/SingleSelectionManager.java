/*
 * Small stand-in for com.applikeysolutions.cosmocalendar (the calendar view library), which no
 * registry the build uses serves. Only the members the app and this stand-in call are here.
 */
package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;

/**
 * Holds at most one selected day and tells its owner of every change.
 */
public class SingleSelectionManager {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(Day selectedDay);
    }

    private final OnSelectionChangedListener listener;
    private Day selectedDay;

    public SingleSelectionManager(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the day, dropping any other selection; a day that is already selected is
     * deselected instead.
     */
    public void toggleDay(Day day) {
        selectedDay = day.equals(selectedDay) ? null : day;
        listener.onSelectionChanged(selectedDay);
    }

    /**
     * Selects the day, dropping any other selection, even when it is already selected.
     */
    public void selectDay(Day day) {
        selectedDay = day;
        listener.onSelectionChanged(selectedDay);
    }

    public void clearSelections() {
        selectedDay = null;
        listener.onSelectionChanged(null);
    }

    public boolean isDaySelected(Day day) {
        return day.equals(selectedDay);
    }
}
