/*
 * Small stand-in for com.applikeysolutions.cosmocalendar (the calendar view library), which no
 * registry the build uses serves. Only the members the app calls are here; the month grid and
 * the range handling are this stand-in's own.
 */
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.applikeysolutions.cosmocalendar.listeners.OnDateSelectedListener;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.SingleSelectionManager;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A one-month grid with arrows to the previous and next month. Weeks start on Monday. A tap on a
 * day between the enabled minimum and maximum selects it and reports it to the listener; other
 * days cannot be picked. The arrows stay within the visible minimum and maximum months.
 */
public class CalendarView extends LinearLayout {

    private static final int WEEKS = 6;
    private static final int DAYS_IN_WEEK = 7;
    private static final int FIRST_DAY_OF_WEEK = Calendar.MONDAY;
    private static final float DIMMED_ALPHA = 0.3f;

    private final LinearLayout weekDaysTitleRow;
    private final TextView previousMonthView;
    private final TextView monthLabelView;
    private final TextView nextMonthView;
    private final LinearLayout weekDaysRow;
    private final List<LinearLayout> weekRows = new ArrayList<>();
    private final List<TextView> dayCells = new ArrayList<>();

    private final SingleSelectionManager selectionManager;
    private OnDateSelectedListener dateSelectedListener;

    private final Calendar shownMonth;
    private Day enableMinDay;
    private Day enableMaxDay;
    private Calendar visibleMinMonth;
    private Calendar visibleMaxMonth;
    private boolean otherDayVisible = true;
    private ColorStateList dayTextColors;
    private final int selectedColor;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        selectedColor = resolveAccentColor(context);
        selectionManager = new SingleSelectionManager(selectedDay -> {
            if (selectedDay != null) {
                showMonthOf(selectedDay.getCalendar());
            } else {
                render();
            }
        });

        shownMonth = firstOfMonth(Calendar.getInstance());

        weekDaysTitleRow = createWeekDaysRow(context);
        addView(weekDaysTitleRow);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previousMonthView = createArrow(context, "\u2039", -1);
        monthLabelView = new TextView(context);
        monthLabelView.setGravity(Gravity.CENTER);
        monthLabelView.setTypeface(Typeface.DEFAULT_BOLD);
        nextMonthView = createArrow(context, "\u203A", 1);
        header.addView(previousMonthView, new LayoutParams(dp(48), dp(48)));
        header.addView(monthLabelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(nextMonthView, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekDaysRow = createWeekDaysRow(context);
        weekDaysRow.setVisibility(GONE);
        addView(weekDaysRow);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(this::onDayClicked);
                LayoutParams params = new LayoutParams(0, dp(40), 1f);
                params.setMargins(dp(2), dp(2), dp(2), dp(2));
                row.addView(cell, params);
                dayCells.add(cell);
            }
            weekRows.add(row);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        dayTextColors = dayCells.get(0).getTextColors();
        render();
    }

    public SingleSelectionManager getSelectionManager() {
        return selectionManager;
    }

    /**
     * Null stops the reports. Only taps are reported, not selections made in code.
     */
    public void setDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /**
     * The weekday names inside the month, under the month title. Hidden by default.
     */
    public void setShowDaysOfWeek(boolean show) {
        weekDaysRow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The weekday names above the whole calendar. Shown by default.
     */
    public void setShowDaysOfWeekTitle(boolean show) {
        weekDaysTitleRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDayTextAppearance(int styleRes) {
        for (TextView cell : dayCells) {
            TextViewCompat.setTextAppearance(cell, styleRes);
        }
        dayTextColors = dayCells.get(0).getTextColors();
        applyTextAppearance(weekDaysTitleRow, styleRes);
        applyTextAppearance(weekDaysRow, styleRes);
        render();
    }

    public void setMonthTextAppearance(int styleRes) {
        TextViewCompat.setTextAppearance(monthLabelView, styleRes);
    }

    /**
     * Whether the leading and trailing days of the neighbouring months are shown, dimmed, in the
     * first and last week. They are never selectable.
     */
    public void setOtherDayVisibility(boolean visible) {
        this.otherDayVisible = visible;
        render();
    }

    /**
     * Days before this one cannot be selected. Null lifts the limit.
     */
    public void setEnableMinDate(Calendar minDate) {
        this.enableMinDay = minDate == null ? null : new Day(minDate);
        render();
    }

    /**
     * Days after this one cannot be selected. Null lifts the limit.
     */
    public void setEnableMaxDate(Calendar maxDate) {
        this.enableMaxDay = maxDate == null ? null : new Day(maxDate);
        render();
    }

    /**
     * Months before this date's month cannot be shown. Null lifts the limit.
     */
    public void setVisibleMinDate(Calendar minDate) {
        this.visibleMinMonth = minDate == null ? null : firstOfMonth(minDate);
        showMonthOf(shownMonth);
    }

    /**
     * Months after this date's month cannot be shown. Null lifts the limit.
     */
    public void setVisibleMaxDate(Calendar maxDate) {
        this.visibleMaxMonth = maxDate == null ? null : firstOfMonth(maxDate);
        showMonthOf(shownMonth);
    }

    private void onDayClicked(View cell) {
        Day day = (Day) cell.getTag();
        if (day == null || !isEnabled(day)) return;

        selectionManager.selectDay(day);
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day.getCalendar());
        }
    }

    private void showMonthOf(Calendar date) {
        Calendar month = firstOfMonth(date);
        if (visibleMaxMonth != null && month.after(visibleMaxMonth)) month = (Calendar) visibleMaxMonth.clone();
        if (visibleMinMonth != null && month.before(visibleMinMonth)) month = (Calendar) visibleMinMonth.clone();
        shownMonth.setTimeInMillis(month.getTimeInMillis());
        render();
    }

    private void moveMonth(int delta) {
        Calendar month = (Calendar) shownMonth.clone();
        month.add(Calendar.MONTH, delta);
        showMonthOf(month);
    }

    private void render() {
        String label = new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(shownMonth.getTime());
        if (!label.isEmpty()) {
            label = label.substring(0, 1).toUpperCase(Locale.getDefault()) + label.substring(1);
        }
        monthLabelView.setText(label);
        previousMonthView.setVisibility(visibleMinMonth == null || shownMonth.after(visibleMinMonth) ? VISIBLE : INVISIBLE);
        nextMonthView.setVisibility(visibleMaxMonth == null || shownMonth.before(visibleMaxMonth) ? VISIBLE : INVISIBLE);

        int month = shownMonth.get(Calendar.MONTH);
        Calendar date = (Calendar) shownMonth.clone();
        int leadingDays = (date.get(Calendar.DAY_OF_WEEK) - FIRST_DAY_OF_WEEK + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        date.add(Calendar.DAY_OF_MONTH, -leadingDays);

        for (int i = 0; i < dayCells.size(); i++) {
            TextView cell = dayCells.get(i);
            Day day = new Day(date);
            boolean inMonth = date.get(Calendar.MONTH) == month;

            // A week that starts after the month's last day is left out.
            if (i % DAYS_IN_WEEK == 0) {
                weekRows.get(i / DAYS_IN_WEEK).setVisibility(inMonth || i == 0 ? VISIBLE : GONE);
            }

            cell.setText(inMonth || otherDayVisible ? String.valueOf(date.get(Calendar.DAY_OF_MONTH)) : "");
            cell.setTag(inMonth ? day : null);

            boolean selectable = inMonth && isEnabled(day);
            boolean selected = inMonth && selectionManager.isDaySelected(day);
            cell.setClickable(selectable);
            cell.setAlpha(selectable ? 1f : DIMMED_ALPHA);

            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selectedColor);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(dayTextColors);
            }

            date.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private boolean isEnabled(Day day) {
        return (enableMinDay == null || day.compareTo(enableMinDay) >= 0)
                && (enableMaxDay == null || day.compareTo(enableMaxDay) <= 0);
    }

    private LinearLayout createWeekDaysRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            int dayOfWeek = (FIRST_DAY_OF_WEEK - 1 + i) % DAYS_IN_WEEK + 1;
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(names[dayOfWeek]);
            row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView createArrow(Context context, String text, int delta) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        arrow.setOnClickListener(v -> moveMonth(delta));
        return arrow;
    }

    private static void applyTextAppearance(LinearLayout row, int styleRes) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextViewCompat.setTextAppearance((TextView) row.getChildAt(i), styleRes);
        }
    }

    private static Calendar firstOfMonth(Calendar date) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
        return month;
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.rgb(0x1E, 0x5A, 0xA8);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
