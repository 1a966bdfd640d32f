/*
 * Runs the bus search form on the home screen, with origin and destination pickers, a one-way or
 * two-way toggle, departure and return date sheets, and an auto-cycling image slider filled from
 * the inherited session's parameters. Picks are kept in this fragment's fields and go into the
 * session only when a search passes its checks; the search then opens the journey list with no
 * intent extras. Picking or swapping an origin sends a routes request through the host activity's
 * view model. The observer set up in onFragmentLoad turns the reply into the session's arrival
 * station list. onAttach must run before onFragmentLoad, because the view model is taken from the
 * host activity there.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusRoutesRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.SliderItem;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.Slider;
import com.cytavex.android.obiletpartnerapp.data.model.request.Departure;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.presentation.common.BusStationsComparator;
import com.cytavex.android.obiletpartnerapp.presentation.common.DialogFragmentResultDataListener;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.HomePageSliderAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog.FindBusStationDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexDatePickerBottomSheet;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexPickerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchBusFragment extends CytavexFragment {

    /**
     * Borrowed from the host HomeActivity in onAttach and set to null in onDetach, so it is only
     * usable while the fragment is attached.
     */
    HomeViewModel viewModel;
    /**
     * Set when a date sheet opens and cleared when a date is picked or the sheet is dismissed, so
     * a quick second tap cannot open a second sheet.
     */
    boolean isClickLocked = false;

    @BindView(R.id.imageSlider)
    SliderView sliderView;

    @BindView(R.id.find_bus_journey_departure_from_layout)
    ConstraintLayout findBusJourneyDepartureFromLayout;

    @BindView(R.id.destination_swap_imageView)
    CytavexImageView destinationSwapImageView;

    @BindView(R.id.find_bus_journey_departure_from_label)
    CytavexTextView findBusJourneyDepartureFromLabel;

    @BindView(R.id.find_bus_journey_one_way_text)
    CytavexTextView findBusJourneyOneWayText;

    @BindView(R.id.find_bus_journey_return_text)
    CytavexTextView findBusJourneyReturnText;

    /**
     * Despite its name, this shows the full name of the chosen origin station.
     */
    @BindView(R.id.find_bus_journey_departure_date_month_textView)
    CytavexTextView findBusJourneyDepartureDateMonthTextView;

    /**
     * Shows the first three characters of the origin station name, or a "choose" placeholder.
     */
    @BindView(R.id.find_bus_journey_departure_date_number_textView)
    CytavexTextView findBusJourneyDepartureDateNumberTextView;

    @BindView(R.id.find_bus_journey_date_cardView)
    MaterialCardView findBusJourneyDateCardView;

    /**
     * Shows the full destination station name, set by the same paths as the origin views but for
     * the other side.
     */
    @BindView(R.id.find_bus_journey_return_date_month_textView)
    CytavexTextView findBusJourneyReturnDateMonthTextView;

    @BindView(R.id.find_bus_journey_return_date_number_textView)
    CytavexTextView findBusJourneyReturnDateNumberTextView;

    /**
     * This divider and the return date layout below are shown only in two-way mode and hidden in
     * one-way mode.
     */
    @BindView(R.id.find_bus_journey_date_divider)
    LinearLayout findBusJourneyDateDivider;

    @BindView(R.id.find_bus_journey_return_date_layout)
    LinearLayout findBusJourneyReturnDateLayout;

    @BindView(R.id.find_bus_journey_date_layout)
    LinearLayout findBusJourneyDateLayout;

    /**
     * Holds the departure date text; the matching text view copies its picker text after each
     * change.
     */
    @BindView(R.id.find_bus_journey_departure_date_pickerView)
    CytavexPickerView findBusJourneyDepartureDatePickerView;

    @BindView(R.id.find_bus_journey_departure_date_textView)
    CytavexTextView findBusJourneyDepartureDateTextView;

    /**
     * Holds the origin station name, not a month, and is updated together with the two origin text
     * views.
     */
    @BindView(R.id.find_bus_journey_departure_date_month_pickerView)
    CytavexPickerView findBusJourneyDepartureDateMonthPickerView;

    @BindView(R.id.find_bus_journey_departure_date_label)
    CytavexTextView findBusJourneyDepartureDateLabel;

    @BindView(R.id.find_bus_journey_departure_search)
    CytavexTextView findBusJourneyDepartureSearch;

    @BindView(R.id.find_bus_journey_add_arrival_date_label)
    CytavexTextView findBusJourneyAddArrivalDateLabel;

    @BindView(R.id.departure_divider_view_top)
    View departureDividerViewTop;

    @BindView(R.id.departure_divider_view_second)
    View departureDividerViewSecond;

    @BindView(R.id.departure_divider_view_bottom)
    View departureDividerViewBottom;

    @BindView(R.id.find_bus_journey_return_date_pickerView)
    CytavexPickerView findBusJourneyReturnDatePickerView;

    /**
     * Holds the destination station name for the return-side row.
     */
    @BindView(R.id.find_bus_journey_return_date_month_pickerView)
    CytavexPickerView findBusJourneyReturnDateMonthPickerView;

    @BindView(R.id.departure_divider_view)
    View departureDividerView;

    @BindView(R.id.find_bus_journey_departure_date_layout)
    LinearLayout findBusJourneyDepartureDateLayout;

    @BindView(R.id.find_bus_journey_return_date_label)
    CytavexTextView findBusJourneyReturnDateLabel;

    @BindView(R.id.find_bus_journey_departure_date_container_layout)
    ConstraintLayout findBusJourneyDepartureDateContainerLayout;

    @BindView(R.id.find_bus_journey_return_date_container_layout)
    ConstraintLayout findBusJourneyReturnDateContainerLayout;

    @BindView(R.id.find_bus_journey_return_date_textView)
    CytavexTextView findBusJourneyReturnDateTextView;

    /**
     * Tapping this layout opens the destination station picker (clickToWhere).
     */
    @BindView(R.id.find_bus_journey_add_arrival_date_layout)
    ConstraintLayout findBusJourneyAddArrivalDateLayout;

    @BindView(R.id.find_bus_journey_button_container)
    LinearLayout findBusJourneyButtonContainer;

    /**
     * Created in onFragmentLoad before renewItems uses it, so renewItems must not run earlier.
     */
    private HomePageSliderAdapter adapter;

    /**
     * Working picks for this form; the session receives these four values only in
     * clickSearchButton.
     */
    BusStation selectedFromWhereBusStation;
    BusStation selectedToWhereBusStation;
    Calendar selectedDate;
    Calendar selectedReturnDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException
        // here.
        viewModel = ((HomeActivity) context).viewModel;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the borrowed view model so the fragment keeps no reference to it after detaching.
        this.viewModel = null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_bus;
    }

    @Override
    protected void onFragmentLoad() {

        // The routes reply is a list of station ids. Each departure station whose id appears in it
        // is kept, in departure-list order, and the break stops at the first match so a repeated
        // id adds the station once. Example: departure stations A, B, C and routes "C", "A" give
        // A, C, which is then sorted by BusStationsComparator.
        viewModel.busRoutes().observe(this, routes -> {
            List<BusStation> arrivalStations = new ArrayList<>();
            for (BusStation station : session.departureBusStations) {
                for (String stationId : routes) {
                    if (station.id.equals(stationId)) {
                        arrivalStations.add(station);
                        break;
                    }
                }
            }
            Collections.sort(arrivalStations, new BusStationsComparator());

            // The whole arrival list is replaced rather than changed in place, so an empty routes
            // reply leaves it empty.
            session.arrivalBusStations = arrivalStations;
        });

        // The adapter must be attached to the slider before renewItems fills it.
        adapter = new HomePageSliderAdapter(getContext());

        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(10); // scroll delay in seconds
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        // Fills the slider once from the session parameters on load.
        renewItems();

    }

    @Override
    public void onResume() {
        // Restores the form from the session each time the fragment resumes, for example after
        // returning from the journey list.
        super.onResume();
        if (session.lastSearchedBusJourneyDate != null) {
            selectedDate = session.lastSearchedBusJourneyDate;
            // Restored dates use the pattern "dd MMMM EEEE" in the Turkish locale (day number,
            // full month and weekday names), while the date sheet callbacks write "dd.MM.yyyy".
            findBusJourneyDepartureDatePickerView.setPickerText(DateUtils.dateToString(session.lastSearchedBusJourneyDate.getTime(), "dd MMMM EEEE", new Locale("tr", "TR")));
            findBusJourneyDepartureDateTextView.setText(findBusJourneyDepartureDatePickerView.getPickerText());

            // A return date is restored only in two-way mode and only if one was saved.
            if (session.isTwoWay && session.lastSearchedBusReturnJourneyDate != null) {
                selectedReturnDate = session.lastSearchedBusReturnJourneyDate;
                findBusJourneyReturnDatePickerView.setPickerText(DateUtils.dateToString(session.lastSearchedBusReturnJourneyDate.getTime(), "dd MMMM EEEE", new Locale("tr", "TR")));
                findBusJourneyReturnDateTextView.setText(findBusJourneyReturnDatePickerView.getPickerText());
            }
        }

        if (session.selectedToWhereBusStation != null && session.selectedFromWhereBusStation != null) {
            // When session.isReturn is set, the saved stations are swapped, so the stored
            // destination fills the origin field and views and the stored origin fills the
            // destination side.
            if (session.isReturn) {
                selectedToWhereBusStation = session.selectedFromWhereBusStation;
                selectedFromWhereBusStation = session.selectedToWhereBusStation;

                findBusJourneyDepartureDateMonthPickerView.setPickerText(session.selectedToWhereBusStation.name);
                findBusJourneyDepartureDateMonthTextView.setText(session.selectedToWhereBusStation.name);
                // substring(0, 3) assumes a station name of at least three characters; a shorter
                // name throws.
                findBusJourneyDepartureDateNumberTextView.setText(session.selectedToWhereBusStation.name.substring(0, 3));

                findBusJourneyReturnDateMonthPickerView.setPickerText(session.selectedFromWhereBusStation.name);
                findBusJourneyReturnDateMonthTextView.setText(session.selectedFromWhereBusStation.name);
                findBusJourneyReturnDateNumberTextView.setText(session.selectedFromWhereBusStation.name.substring(0, 3));

            } else {

                selectedFromWhereBusStation = session.selectedFromWhereBusStation;
                selectedToWhereBusStation = session.selectedToWhereBusStation;

                findBusJourneyDepartureDateMonthPickerView.setPickerText(session.selectedFromWhereBusStation.name);
                findBusJourneyDepartureDateMonthTextView.setText(session.selectedFromWhereBusStation.name);
                findBusJourneyDepartureDateNumberTextView.setText(session.selectedFromWhereBusStation.name.substring(0, 3));


                findBusJourneyReturnDateMonthPickerView.setPickerText(session.selectedToWhereBusStation.name);
                findBusJourneyReturnDateMonthTextView.setText(session.selectedToWhereBusStation.name);
                findBusJourneyReturnDateNumberTextView.setText(session.selectedToWhereBusStation.name.substring(0, 3));


            }
        } else {
            // Without both saved stations, only the placeholders are shown and the local station
            // fields keep whatever they held.
            findBusJourneyDepartureDateNumberTextView.setText(this.getString(R.string.search_bus_choose_label));
            findBusJourneyReturnDateNumberTextView.setText(this.getString(R.string.search_bus_choose_label));
            findBusJourneyDepartureDateMonthTextView.setText(this.getString(R.string.search_bus_please_choose_label));
            findBusJourneyReturnDateMonthTextView.setText(this.getString(R.string.search_bus_please_choose_label));
        }

        // Reapplying the toggle also writes the same isTwoWay value back to the session.
        if (session.isTwoWay) {
            twoWayButtonColor();
        } else {
            oneWayButtonColor();
        }
    }

    /**
     * Turns each slider entry from the session parameters into a SliderItem, keeping its
     * description and image URL, and replaces the adapter's items with the new list.
     */
    public void renewItems() {
        List<SliderItem> sliderItems = new ArrayList<>();
        for (Slider slider : session.params.data.slider) {
            SliderItem sliderItem = new SliderItem();
            sliderItem.setDescription(slider.des);
            sliderItem.setImageUrl(slider.img);
            sliderItems.add(sliderItem);
        }
        adapter.renewItems(sliderItems);
    }

    @OnClick(R.id.find_bus_journey_departure_from_layout)
    void clickFromWhere() {
        // Opens the picker in origin mode. On a result, the origin views and field are updated,
        // then a routes request for that origin is sent; its reply reaches the busRoutes observer,
        // which rebuilds the arrival station list.
        openFindJourneyLocationDialog(result -> {
            BusStation selectedBusLocation = result.get(HomeConstant.SELECTED_BUS_LOCATION);
            findBusJourneyDepartureDateMonthPickerView.setPickerText(selectedBusLocation.name);
            findBusJourneyDepartureDateMonthTextView.setText(selectedBusLocation.name);
            findBusJourneyDepartureDateNumberTextView.setText(selectedBusLocation.name.substring(0, 3));

            selectedFromWhereBusStation = selectedBusLocation;

            // The request names the "routes.list" method, carries the session id, and sends the
            // chosen origin id as its parameter.
            viewModel.getBusRoutes(new CytavexRequestModel<>("routes.list", session.sessionID, new BusRoutesRequestParamsModel(selectedFromWhereBusStation.id)));

        }, true);
    }

    @OnClick(R.id.find_bus_journey_one_way_text)
    void onClickOneWay() {
        // Switching the mode does not clear selectedReturnDate, so a return date picked earlier
        // comes back when two-way is chosen again.
        oneWayButtonColor();
    }

    @OnClick(R.id.find_bus_journey_return_text)
    void onClickTwoWay() {
        twoWayButtonColor();
    }

    @OnClick(R.id.find_bus_journey_add_arrival_date_layout)
    void clickToWhere() {
        // Opens the picker in destination mode; no routes request is sent, since only the origin
        // decides the arrival list.
        openFindJourneyLocationDialog(result -> {
            BusStation selectedBusLocation = result.get(HomeConstant.SELECTED_BUS_LOCATION);
            findBusJourneyReturnDateMonthPickerView.setPickerText(selectedBusLocation.name);
            findBusJourneyReturnDateMonthTextView.setText(selectedBusLocation.name);
            findBusJourneyReturnDateNumberTextView.setText(selectedBusLocation.name.substring(0, 3));
            selectedToWhereBusStation = selectedBusLocation;
        }, false);
    }

    @OnClick(R.id.destination_swap_imageView)
    void clickSwap() {
        // Labels are set from the fields before the swap, so each side shows the other side's old
        // station, or an empty string if that side was unset. Only the text views change here; the
        // picker views keep their old text.
        findBusJourneyDepartureDateMonthTextView.setText(selectedToWhereBusStation == null ? "" : selectedToWhereBusStation.name);
        findBusJourneyDepartureDateNumberTextView.setText(selectedToWhereBusStation == null ? "" : selectedToWhereBusStation.name.substring(0, 3));

        findBusJourneyReturnDateMonthTextView.setText(selectedFromWhereBusStation == null ? "" : selectedFromWhereBusStation.name);
        findBusJourneyReturnDateNumberTextView.setText(selectedFromWhereBusStation == null ? "" : selectedFromWhereBusStation.name.substring(0, 3));

        BusStation tmp = selectedFromWhereBusStation;

        selectedFromWhereBusStation = selectedToWhereBusStation;
        selectedToWhereBusStation = tmp;

        // Example: origin A and no destination. The departure labels go blank, the return labels
        // show A, the new origin is null, and no routes request is sent.
        if (selectedFromWhereBusStation == null) return;
        viewModel.getBusRoutes(new CytavexRequestModel<>("routes.list", session.sessionID, new BusRoutesRequestParamsModel(selectedFromWhereBusStation.id)));
    }


    @OnClick(R.id.find_bus_journey_departure_search)
    void clickSearchButton() {
        // An incomplete form (either station, the departure date, or a two-way return date
        // missing) returns with no feedback.
        if (selectedFromWhereBusStation == null || selectedToWhereBusStation == null || selectedDate == null
                || (session.isTwoWay && selectedReturnDate == null)) {
            return;
        }

        session.lastSearchedDestinationBusLocation = selectedToWhereBusStation.name;
        session.lastSearchedOriginBusLocation = selectedFromWhereBusStation.name;

        session.lastSearchedBusJourneyDate = selectedDate;

        session.selectedFromWhereBusStation = selectedFromWhereBusStation;
        session.selectedToWhereBusStation = selectedToWhereBusStation;

        session.paramsModel = new JourneyListRequestParamsModel();
        session.paramsModel.origin = selectedFromWhereBusStation.id;
        session.paramsModel.destination = selectedToWhereBusStation.id;

        Departure departure = new Departure();
        // The quoted time literal in each pattern is printed as fixed text whatever the calendar's
        // time of day. For a day other than today, the window runs from 00:00:00 that day to
        // 03:00:00 the next day, 27 hours in all. For today, it starts at the current time
        // instead, so journeys already gone are left out.
        if (DateUtils.isToday(selectedDate.getTime())) {
            departure.from = DateUtils.dateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
        } else {
            departure.from = DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd'T'00:00:00");
        }
        departure.to = DateUtils.dateToString(DateUtils.dateByAddingDays(selectedDate.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");

        session.paramsModel.departure = departure;

        // The return search reverses origin and destination and builds its window from
        // selectedReturnDate by the same rule.
        if (session.isTwoWay) {
            session.lastSearchedBusReturnJourneyDate = selectedReturnDate;

            session.returnParamsModel = new JourneyListRequestParamsModel();
            session.returnParamsModel.origin = selectedToWhereBusStation.id;
            session.returnParamsModel.destination = selectedFromWhereBusStation.id;

            Departure departureReturn = new Departure();
            if (DateUtils.isToday(selectedReturnDate.getTime())) {
                departureReturn.from = DateUtils.dateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
            } else {
                departureReturn.from = DateUtils.dateToString(selectedReturnDate.getTime(), "yyyy-MM-dd'T'00:00:00");
            }
            departureReturn.to = DateUtils.dateToString(DateUtils.dateByAddingDays(selectedReturnDate.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");

            session.returnParamsModel.departure = departureReturn;
        }

        // The intent carries no extras; the journey list gets the search only through the session
        // fields set above.
        Intent intent = new Intent(getActivity(), BusJourneyListActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.find_bus_journey_departure_date_layout)
    void clickDepartureDate() {
        if (isClickLocked) return;

        // The latest date the sheet allows is 354 days from now.
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_YEAR, 354);

        CytavexDatePickerBottomSheet datePickerBottomSheet = new CytavexDatePickerBottomSheet();
        isClickLocked = true;

        // The lambda parameter hides the field of the same name, so the field is reached through
        // this.selectedDate.
        datePickerBottomSheet.setOnSelectedDateListener((selectedDate, callerTag) -> {
            isClickLocked = false;
            findBusJourneyDepartureDatePickerView.setPickerText(DateUtils.dateToString(selectedDate.getTime(), "dd.MM.yyyy", new Locale("tr", "TR")));
            findBusJourneyDepartureDateTextView.setText(findBusJourneyDepartureDatePickerView.getPickerText());

            // A pick of today is moved to the current time; the label above was already formatted,
            // so it still shows only the day.
            if (DateUtils.isToday(selectedDate.getTime())) {
                selectedDate.setTime(new Date());
            }

            this.selectedDate = selectedDate;

            // If the new departure is later than the saved return date, the return date becomes a
            // clone of the departure, so the two fields never share one mutable Calendar. Example:
            // return on the 3rd and departure picked for the 5th makes the return the 5th. The
            // comparison includes time of day.
            if (this.selectedReturnDate == null || !(this.selectedDate.compareTo(selectedReturnDate) > 0))
                return;

            this.selectedReturnDate = (Calendar) this.selectedDate.clone();

            findBusJourneyReturnDatePickerView.setPickerText(DateUtils.dateToString(selectedDate.getTime(), "dd.MM.yyyy", new Locale("tr", "TR")));
            findBusJourneyReturnDateTextView.setText(findBusJourneyReturnDatePickerView.getPickerText());
        });


        // Unlocks when the sheet closes without a pick, so the field does not stay disabled.
        datePickerBottomSheet.setDismissListener(() -> isClickLocked = false);

        datePickerBottomSheet.setMaximumDate(maxDate);

        if (selectedDate != null) {
            // Opens the sheet on the current pick, if there is one.
            datePickerBottomSheet.setDate(selectedDate);
        }

        datePickerBottomSheet.show(getChildFragmentManager(), datePickerBottomSheet.getTag());
    }

    @OnClick(R.id.find_bus_journey_return_date_layout)
    void clickReturnDate() {
        if (isClickLocked) return;

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_YEAR, 354);

        CytavexDatePickerBottomSheet datePickerBottomSheet = new CytavexDatePickerBottomSheet();

        isClickLocked = true;

        if (selectedDate != null) {
            // The departure date is set as the earliest allowed return, so the sheet cannot offer
            // a return before departure.
            datePickerBottomSheet.setMinimumDate(selectedDate);
        }

        // The parameter hides the return date field; a pick of today is moved to the current time
        // as for departure.
        datePickerBottomSheet.setOnSelectedDateListener((selectedReturnDate, callerTag) -> {
            isClickLocked = false;
            findBusJourneyReturnDatePickerView.setPickerText(DateUtils.dateToString(selectedReturnDate.getTime(), "dd.MM.yyyy", new Locale("tr", "TR")));
            findBusJourneyReturnDateTextView.setText(findBusJourneyReturnDatePickerView.getPickerText());

            if (DateUtils.isToday(selectedReturnDate.getTime())) {
                selectedReturnDate.setTime(new Date());
            }

            this.selectedReturnDate = selectedReturnDate;
        });


        datePickerBottomSheet.setDismissListener(() -> isClickLocked = false);

        datePickerBottomSheet.setMaximumDate(maxDate);

        if (selectedReturnDate != null) {
            datePickerBottomSheet.setDate(selectedReturnDate);
        }

        datePickerBottomSheet.show(getChildFragmentManager(), datePickerBottomSheet.getTag());
    }

    /**
     * The boolean argument tells the dialog which side is being chosen, and the listener gets its
     * result bundle. Showing it through the child fragment manager ties the dialog to this
     * fragment.
     */
    void openFindJourneyLocationDialog(DialogFragmentResultDataListener resultDataListener, boolean isFromWhereLocation) {
        FindBusStationDialogFragment dialogFragment = new FindBusStationDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putBoolean(HomeConstant.IS_FROM_WHERE_LOCATION, isFromWhereLocation);
        dialogFragment.setArguments(arguments);

        dialogFragment.setResultDataListener(resultDataListener);
        dialogFragment.setFullScreen(true);
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Shows the return row and sets session.isTwoWay. Both labels keep colorPrimary; only bold
     * weight marks the active mode.
     */
    void twoWayButtonColor() {
        findBusJourneyDateDivider.setVisibility(View.VISIBLE);
        findBusJourneyReturnDateLayout.setVisibility(View.VISIBLE);
        session.isTwoWay = true;
        findBusJourneyOneWayText.setTypeface(Typeface.DEFAULT);
        findBusJourneyOneWayText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        findBusJourneyReturnText.setTypeface(Typeface.DEFAULT_BOLD);
        findBusJourneyReturnText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Bolds the one-way label, hides the return row and clears session.isTwoWay, which makes
     * clickSearchButton skip the return checks and return parameters.
     */
    void oneWayButtonColor() {
        findBusJourneyOneWayText.setTypeface(Typeface.DEFAULT_BOLD);
        findBusJourneyOneWayText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        findBusJourneyReturnText.setTypeface(Typeface.DEFAULT);
        findBusJourneyReturnText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        findBusJourneyDateDivider.setVisibility(View.GONE);
        findBusJourneyReturnDateLayout.setVisibility(View.GONE);
        session.isTwoWay = false;
    }
}
