/*
 * Connects SearchBusFragment to its inflated layout. The constructor looks up each view by id in
 * the source view and stores it in the fragment's fields. For eight of those views it also
 * attaches a debounced click listener that calls a fragment handler method. Those eight views are
 * also kept in private fields so that unbind can detach their listeners later. The constructor
 * must run before the fragment reads its view fields, and unbind may run only once per binding,
 * because a second call throws.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexPickerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.smarteist.autoimageslider.SliderView;

public class SearchBusFragment_ViewBinding extends CytavexFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchBusFragment target;

  /**
   * This field and the seven like it below hold the clickable views whose listeners unbind must
   * clear. Each is set in the constructor at the point where its listener is attached.
   */
  private View view2131361917;

  private View view2131361921;

  private View view2131362323;

  private View view2131362364;

  private View view2131362355;

  private View view2131362419;

  private View view2131362449;

  private View view2131362450;

  /**
   * The source view must contain every id looked up below. Utils throws IllegalStateException,
   * naming the field from the description string, when an id is absent or the view is not of the
   * expected class. So a layout change that drops or retypes one of these views fails here at bind
   * time, rather than later with a null field.
   */
  public SearchBusFragment_ViewBinding(final SearchBusFragment target, View source) {
    // The parent binding runs first, so its own bindings exist before this class adds the
    // fragment's fields.
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a click handler. It holds the raw View so
    // the view can be cast for the field and also kept untyped for listener cleanup.
    View view;
    // Views without a click handler only get a field assignment. findRequiredViewAsType does the
    // lookup and the cast in one call.
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
    target.departureDividerViewTop = Utils.findRequiredView(source, R.id.departure_divider_view_top, "field 'departureDividerViewTop'");
    target.findBusJourneyDepartureFromLabel = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_from_label, "field 'findBusJourneyDepartureFromLabel'", CytavexTextView.class);
    target.findBusJourneyDepartureDateNumberTextView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_date_number_textView, "field 'findBusJourneyDepartureDateNumberTextView'", CytavexTextView.class);
    target.findBusJourneyDepartureDateMonthPickerView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_date_month_pickerView, "field 'findBusJourneyDepartureDateMonthPickerView'", CytavexPickerView.class);
    target.findBusJourneyDepartureDateMonthTextView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_date_month_textView, "field 'findBusJourneyDepartureDateMonthTextView'", CytavexTextView.class);
    target.findBusJourneyDepartureDateContainerLayout = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_date_container_layout, "field 'findBusJourneyDepartureDateContainerLayout'", ConstraintLayout.class);
    // The description names both the field and the handler method, so an error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.find_bus_journey_departure_from_layout, "field 'findBusJourneyDepartureFromLayout' and method 'clickFromWhere'");
    target.findBusJourneyDepartureFromLayout = Utils.castView(view, R.id.find_bus_journey_departure_from_layout, "field 'findBusJourneyDepartureFromLayout'", ConstraintLayout.class);
    // Kept so unbind can remove the listener. The listener captures target, so without this the
    // view would keep the fragment reachable.
    view2131361917 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances. A
    // quick second tap on any bound view is dropped until the main thread re-enables the flag, so
    // a double tap here runs clickFromWhere once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFromWhere();
      }
    });
    target.findBusJourneyAddArrivalDateLabel = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_add_arrival_date_label, "field 'findBusJourneyAddArrivalDateLabel'", CytavexTextView.class);
    target.findBusJourneyReturnDateNumberTextView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_return_date_number_textView, "field 'findBusJourneyReturnDateNumberTextView'", CytavexTextView.class);
    target.findBusJourneyReturnDateMonthTextView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_return_date_month_textView, "field 'findBusJourneyReturnDateMonthTextView'", CytavexTextView.class);
    target.findBusJourneyReturnDateMonthPickerView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_return_date_month_pickerView, "field 'findBusJourneyReturnDateMonthPickerView'", CytavexPickerView.class);
    target.findBusJourneyReturnDateContainerLayout = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_return_date_container_layout, "field 'findBusJourneyReturnDateContainerLayout'", ConstraintLayout.class);
    // Tapping this layout calls clickToWhere, the counterpart of clickFromWhere above, even though
    // the field is named for adding an arrival date.
    view = Utils.findRequiredView(source, R.id.find_bus_journey_add_arrival_date_layout, "field 'findBusJourneyAddArrivalDateLayout' and method 'clickToWhere'");
    target.findBusJourneyAddArrivalDateLayout = Utils.castView(view, R.id.find_bus_journey_add_arrival_date_layout, "field 'findBusJourneyAddArrivalDateLayout'", ConstraintLayout.class);
    view2131361921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToWhere();
      }
    });
    target.departureDividerView = Utils.findRequiredView(source, R.id.departure_divider_view, "field 'departureDividerView'");
    // The swap image is both a field and a click target for clickSwap. It is cast to
    // CytavexImageView, so the layout must declare that type or a subclass of it.
    view = Utils.findRequiredView(source, R.id.destination_swap_imageView, "field 'destinationSwapImageView' and method 'clickSwap'");
    target.destinationSwapImageView = Utils.castView(view, R.id.destination_swap_imageView, "field 'destinationSwapImageView'", CytavexImageView.class);
    view2131362323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSwap();
      }
    });
    target.departureDividerViewSecond = Utils.findRequiredView(source, R.id.departure_divider_view_second, "field 'departureDividerViewSecond'");
    target.departureDividerViewBottom = Utils.findRequiredView(source, R.id.departure_divider_view_bottom, "field 'departureDividerViewBottom'");
    target.findBusJourneyDepartureDateLabel = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_date_label, "field 'findBusJourneyDepartureDateLabel'", CytavexTextView.class);
    target.findBusJourneyDepartureDateTextView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_date_textView, "field 'findBusJourneyDepartureDateTextView'", CytavexTextView.class);
    target.findBusJourneyDepartureDatePickerView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_departure_date_pickerView, "field 'findBusJourneyDepartureDatePickerView'", CytavexPickerView.class);
    // The departure date row is bound as a LinearLayout, while the from and to rows are bound as
    // ConstraintLayout. Changing its layout type means changing this cast and the fragment's field
    // type together.
    view = Utils.findRequiredView(source, R.id.find_bus_journey_departure_date_layout, "field 'findBusJourneyDepartureDateLayout' and method 'clickDepartureDate'");
    target.findBusJourneyDepartureDateLayout = Utils.castView(view, R.id.find_bus_journey_departure_date_layout, "field 'findBusJourneyDepartureDateLayout'", LinearLayout.class);
    view2131362364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDepartureDate();
      }
    });
    target.findBusJourneyDateCardView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_date_cardView, "field 'findBusJourneyDateCardView'", MaterialCardView.class);
    // The search button is an CytavexTextView. The cast fails if the layout declares a type that is
    // not assignable to it.
    view = Utils.findRequiredView(source, R.id.find_bus_journey_departure_search, "field 'findBusJourneyDepartureSearch' and method 'clickSearchButton'");
    target.findBusJourneyDepartureSearch = Utils.castView(view, R.id.find_bus_journey_departure_search, "field 'findBusJourneyDepartureSearch'", CytavexTextView.class);
    view2131362449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchButton();
      }
    });
    target.findBusJourneyButtonContainer = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_button_container, "field 'findBusJourneyButtonContainer'", LinearLayout.class);
    target.findBusJourneyDateDivider = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_date_divider, "field 'findBusJourneyDateDivider'", LinearLayout.class);
    target.findBusJourneyReturnDateLabel = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_return_date_label, "field 'findBusJourneyReturnDateLabel'", CytavexTextView.class);
    target.findBusJourneyReturnDateTextView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_return_date_textView, "field 'findBusJourneyReturnDateTextView'", CytavexTextView.class);
    target.findBusJourneyReturnDatePickerView = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_return_date_pickerView, "field 'findBusJourneyReturnDatePickerView'", CytavexPickerView.class);
    // The return date row calls clickReturnDate and is stored in the fifth saved-view field, not
    // the seventh. unbind clears all eight regardless of order.
    view = Utils.findRequiredView(source, R.id.find_bus_journey_return_date_layout, "field 'findBusJourneyReturnDateLayout' and method 'clickReturnDate'");
    target.findBusJourneyReturnDateLayout = Utils.castView(view, R.id.find_bus_journey_return_date_layout, "field 'findBusJourneyReturnDateLayout'", LinearLayout.class);
    view2131362355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReturnDate();
      }
    });
    target.findBusJourneyDateLayout = Utils.findRequiredViewAsType(source, R.id.find_bus_journey_date_layout, "field 'findBusJourneyDateLayout'", LinearLayout.class);
    // One-way and return are two separate text views with separate handlers: this one calls
    // onClickOneWay and the next one calls onClickTwoWay.
    view = Utils.findRequiredView(source, R.id.find_bus_journey_one_way_text, "field 'findBusJourneyOneWayText' and method 'onClickOneWay'");
    target.findBusJourneyOneWayText = Utils.castView(view, R.id.find_bus_journey_one_way_text, "field 'findBusJourneyOneWayText'", CytavexTextView.class);
    view2131362419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOneWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bus_journey_return_text, "field 'findBusJourneyReturnText' and method 'onClickTwoWay'");
    target.findBusJourneyReturnText = Utils.castView(view, R.id.find_bus_journey_return_text, "field 'findBusJourneyReturnText'", CytavexTextView.class);
    view2131362450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwoWay();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be reached
    // below.
    SearchBusFragment target = this.target;
    // A second unbind throws instead of silently passing, because the first call nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // outlives its view. Code that reads these fields after unbind gets null.
    target.sliderView = null;
    target.departureDividerViewTop = null;
    target.findBusJourneyDepartureFromLabel = null;
    target.findBusJourneyDepartureDateNumberTextView = null;
    target.findBusJourneyDepartureDateMonthPickerView = null;
    target.findBusJourneyDepartureDateMonthTextView = null;
    target.findBusJourneyDepartureDateContainerLayout = null;
    target.findBusJourneyDepartureFromLayout = null;
    target.findBusJourneyAddArrivalDateLabel = null;
    target.findBusJourneyReturnDateNumberTextView = null;
    target.findBusJourneyReturnDateMonthTextView = null;
    target.findBusJourneyReturnDateMonthPickerView = null;
    target.findBusJourneyReturnDateContainerLayout = null;
    target.findBusJourneyAddArrivalDateLayout = null;
    target.departureDividerView = null;
    target.destinationSwapImageView = null;
    target.departureDividerViewSecond = null;
    target.departureDividerViewBottom = null;
    target.findBusJourneyDepartureDateLabel = null;
    target.findBusJourneyDepartureDateTextView = null;
    target.findBusJourneyDepartureDatePickerView = null;
    target.findBusJourneyDepartureDateLayout = null;
    target.findBusJourneyDateCardView = null;
    target.findBusJourneyDepartureSearch = null;
    target.findBusJourneyButtonContainer = null;
    target.findBusJourneyDateDivider = null;
    target.findBusJourneyReturnDateLabel = null;
    target.findBusJourneyReturnDateTextView = null;
    target.findBusJourneyReturnDatePickerView = null;
    target.findBusJourneyReturnDateLayout = null;
    target.findBusJourneyDateLayout = null;
    target.findBusJourneyOneWayText = null;
    target.findBusJourneyReturnText = null;

    // Each saved view drops its listener, which breaks the chain from view to anonymous listener
    // to fragment. The constructor either sets all eight or throws, so none is null here.
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
    view2131361921.setOnClickListener(null);
    view2131361921 = null;
    view2131362323.setOnClickListener(null);
    view2131362323 = null;
    view2131362364.setOnClickListener(null);
    view2131362364 = null;
    view2131362449.setOnClickListener(null);
    view2131362449 = null;
    view2131362355.setOnClickListener(null);
    view2131362355 = null;
    view2131362419.setOnClickListener(null);
    view2131362419 = null;
    view2131362450.setOnClickListener(null);
    view2131362450 = null;

    // The parent binding is released last, after this class has cleared its own fields and
    // listeners, which reverses the constructor's order.
    super.unbind();
  }
}
