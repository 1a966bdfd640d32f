/*
 * Connects the views of a CytavexDatePickerBottomSheet to its fields, then lets them go again. The
 * constructor fills the five fields from the inflated layout. unbind nulls those fields and the
 * stored target, so each binding can be released only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.cytavex.android.obiletpartnerapp.R;

/**
 * Resolves the sheet's calendar, week-day row, close icon, title and root. Each must exist in
 * the sheet layout with the expected type, or binding fails with an error naming the field.
 */
public class CytavexDatePickerBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards, which marks the binding as used up.
   */
  private CytavexDatePickerBottomSheet target;

  public CytavexDatePickerBottomSheet_ViewBinding(CytavexDatePickerBottomSheet target, View source) {
    this.target = target;

    // The search runs inside source, so source must contain every id; the quoted text names the
    // field in the failure message.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.date_picker_calendarView, "field 'calendarView'", CalendarView.class);
    target.weekDayView = Utils.findRequiredViewAsType(source, R.id.date_picker_week_day_constraintLayout, "field 'weekDayView'", CytavexCalendarWeekDayView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.date_picker_close_imageView, "field 'closeImageView'", CytavexImageView.class);
    target.departureDateTextView = Utils.findRequiredViewAsType(source, R.id.date_picker_calendar_departure_date_textView, "field 'departureDateTextView'", CytavexTextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.date_picker_calendar_root, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind reaches
    // the null check and throws IllegalStateException.
    CytavexDatePickerBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the bottom sheet from holding on to its old views after
    // unbinding.
    target.calendarView = null;
    target.weekDayView = null;
    target.closeImageView = null;
    target.departureDateTextView = null;
    target.rootLayout = null;
  }
}
