/*
 * Bottom sheet that shows a calendar for picking a single date and reports the picked day, with a
 * display title, to a listener. Callers may set the initial, minimum and maximum dates before the
 * view is bound. The setters store these dates, and onDialogLoad applies them once the calendar
 * exists. A selection calls the listener at once and dismisses the sheet after a short delay. Back
 * and touches outside do not cancel the sheet; only the close icon or a selection dismisses it.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexBottomSheetDialogFragment;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;

import java.util.Arrays;
import java.util.Calendar;

public class CytavexDatePickerBottomSheet extends CytavexBottomSheetDialogFragment {

    @BindView(R.id.date_picker_calendarView)
    CalendarView calendarView;

    @BindView(R.id.date_picker_week_day_constraintLayout)
    CytavexCalendarWeekDayView weekDayView;

    @BindView(R.id.date_picker_close_imageView)
    CytavexImageView closeImageView;

    @BindView(R.id.date_picker_calendar_departure_date_textView)
    CytavexTextView departureDateTextView;

    @BindView(R.id.date_picker_calendar_root)
    LinearLayout rootLayout;

    private OnSelectedDate onSelectedDate;

    private Calendar initDate;
    private Calendar minDate;
    private Calendar maxDate;

    private boolean isReturnDate;

    /**
     * A single shared Runnable lets a pending dismiss be found in the handler and removed again.
     */
    final Runnable dismissRunnable = this::dismissAllowingStateLoss;
    final Handler handler = new Handler();

    public interface OnSelectedDate {
        public void selectedDate(Calendar calendar, String title);
    }

    @Override
    public int getDefaultHeight() {
        // The sheet takes 55% of the screen height, so a 2000 px screen gives a 1100 px sheet.
        return (int) (DisplayUtils.getScreenHeight(getActivity()) * 0.55f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            isReturnDate = args.getBoolean("is_return_date");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is only attached while the sheet is resumed and is removed in onPause.
        // Removing any pending dismiss before posting a new one means quick repeated taps restart
        // the 400 ms wait and dismiss only once.
        calendarView.setDateSelectedListener(calendar -> {
            handleSelectedDate(calendar);

            handler.removeCallbacks(dismissRunnable);

            handler.postDelayed(dismissRunnable, 400);
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        calendarView.setDateSelectedListener(null);
    }

    @Override
    protected void onDialogLoad(View container) {
        createWeekDayLayout();
        calendarView.setShowDaysOfWeek(false);
        calendarView.setShowDaysOfWeekTitle(false);
        calendarView.setDayTextAppearance(R.style.CalendarViewTextAppearance);
        calendarView.setMonthTextAppearance(R.style.CalendarViewTextAppearance_MonthLabel);
        calendarView.setOtherDayVisibility(false);

        if (minDate != null) {
            setMinimumDate(minDate);
        }
        else {
            // With no minimum set, the earliest allowed date is the current moment, so past days
            // cannot be chosen.
            setMinimumDate(Calendar.getInstance());
        }

        if (maxDate != null) {
            setMaximumDate(maxDate);
        }

        // The initial date is selected only after the bounds are in place.
        if (initDate != null) {
            setDate(initDate);
        }

        closeImageView.setOnClickListener(v -> dismiss());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void setDate(Calendar date) {
        if (date == null) return;

        this.initDate = date;

        // Before binding, only the stored date changes, and onDialogLoad selects it later.
        // Clearing first means only the given day is left selected, rather than toggling it on top
        // of the existing selection.
        if (calendarView == null) return;

        calendarView.getSelectionManager().clearSelections();
        calendarView.getSelectionManager().toggleDay(new Day(date));
    }

    private void handleSelectedDate(Calendar calendar) {
        // With no listener set, a selection only leads to the delayed dismiss.
        if (onSelectedDate != null) {
            String title = DateUtils.dateToString(calendar.getTime(), "dd MMMM EEEE");

            onSelectedDate.selectedDate(calendar, title);
        }
    }

    public void setMinimumDate(Calendar minDate) {
        this.minDate = minDate;

        if (calendarView == null) return;

        calendarView.setEnableMinDate(minDate);
        calendarView.setVisibleMinDate(minDate);
    }

    public void setMaximumDate(Calendar maxDate) {
        this.maxDate = maxDate;

        if (calendarView == null) return;

        calendarView.setEnableMaxDate(maxDate);
        calendarView.setVisibleMaxDate(maxDate);
    }

    private void createWeekDayLayout() {
        Context context = getContext();
        // The calendar's own weekday headers are switched off in onDialogLoad, so this row of
        // labels from resources takes their place.
        String[] arrayWeekDays = context.getResources().getStringArray(R.array.calendar_week_days);

        weekDayView.setItems(Arrays.asList(arrayWeekDays));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnSelectedDateListener(OnSelectedDate onSelectedDate) {
        this.onSelectedDate = onSelectedDate;
    }

    @Override
    public int getContentId() {
        return R.layout.dialog_date_picker_bottom_sheet;
    }
}
