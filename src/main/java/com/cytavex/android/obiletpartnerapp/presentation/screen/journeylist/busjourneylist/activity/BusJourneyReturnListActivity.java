/*
 * Shows the bus journeys for the return leg of a trip on the return date kept in the session,
 * above a summary of the outbound leg's route, time, passengers and prices. Journeys are requested
 * through HomeViewModel with session.returnParamsModel. The result goes to BusJourneyListManager,
 * and the presenterListUpdated subscription puts the list into the adapter. Tapping a journey
 * expands its row and requests that journey's seat layout, which comes back through getSeatsModel
 * and is attached to the row. Expanding one row collapses the row open before it, tracked by
 * lastSelectedBusJourneyIndex, and cancels that row's request through busJourneyDetailsDisposable.
 * The previous and next day buttons move the session's return date, rebuild the departure window
 * and fetch again.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourney;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetails;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetailsPricing;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.SunDirection;
import com.cytavex.android.obiletpartnerapp.data.model.request.Departure;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneySeatsModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.Route;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.constant.BundleConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusJourneyListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.busjourneyfilter.common.BusJourneyFilterManager;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.common.BusJourneyListManager;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.common.CreateBusAlertDialog;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatSelectionLayoutViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BusJourneyReturnListActivity extends CytavexActivity {

    @BindView(R.id.bus_journey_list_recyclerView)
    CytavexRecyclerView journeyListRecyclerView;
    @BindView(R.id.date_change_button)
    CytavexTextView dateButton;
    @BindView(R.id.next_day_button)
    CytavexTextView nextDayButton;
    @BindView(R.id.previous_day_button)
    CytavexTextView previousDayButton;
    @BindView(R.id.item_destination_textView)
    CytavexTextView itemDestinationTextView;
    @BindView(R.id.item_journey_total_amount)
    CytavexTextView itemJourneyTotalAmount;
    @BindView(R.id.item_journey_time)
    CytavexTextView itemJourneyTime;
    @BindView(R.id.item_journey_ticket_amount)
    CytavexTextView itemJourneyTicketAmount;
    @BindView(R.id.item_destination_seat_number)
    CytavexTextView itemDestinationSeatNumber;

    public HomeViewModel viewModel;
    /**
     * Handle of the pending seat-layout request, null until a row is first expanded. It is
     * disposed before a new journey fetch, before another row's request and on collapse, so an
     * older request is cancelled.
     */
    Disposable busJourneyDetailsDisposable;
    BusJourneyListAdapter busJourneyListAdapter;
    BusJourneyListManager journeyListManager;
    BusJourneyListViewModel lastSelectedBusJourneyListViewModel;
    JourneyListParamResponse selectedBusJourney;

    /**
     * Sentinel for lastSelectedBusJourneyIndex and refreshBusJourneyIndex meaning no row; it is
     * checked before either index is used for an adapter lookup.
     */
    int DEFAULT_LAST_CLICKED_JOURNEY_INDEX = -1;
    /**
     * Adapter position of the expanded journey row, which the seats observer writes into; it goes
     * back to the sentinel on collapse and in updateViews.
     */
    int lastSelectedBusJourneyIndex;
    int refreshBusJourneyIndex;
    /**
     * Set by calculateJourneysAverageDuration as hours, a colon and unpadded minutes, for example
     * 02:5 for 125 minutes.
     */
    String journeyAverageDuration;
    private boolean isDatePickerClicked;
    /**
     * Handed to every seat view model built in the seats observer.
     */
    public List<SunDirection> sunDirections;
    private boolean isFilterBottomSheetClicked;
    public BusJourneyFilterManager journeyFilterManager;
    int busJourneyCount;
    @Inject
    HomeViewModelFactory viewModelFactory;

    public BusJourneyReturnListActivity() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_journey_return_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModelFactory must already be assigned by the members injector when this line runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        journeyListManager = new BusJourneyListManager(this);
        journeyFilterManager = new BusJourneyFilterManager(this);

        // initViews must come before getJourneys and the subscriptions below, because their
        // callbacks use busJourneyListAdapter.
        initViews();
        getJourneys();


        // The summary describes the outbound leg already chosen, read from session.busPassengers
        // and session.selectedBusJourney; it expects at least one outbound passenger, since get(0)
        // is read next.
        itemJourneyTotalAmount.setText(getTotalPricesOfSelectedSeats());
        // The ticket amount is the first passenger's price, while the total sums all of them; with
        // two passengers at 150 each, 150 and 300 are shown.
        itemJourneyTicketAmount.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(String.valueOf(session.busPassengers.get(0).price))));
        itemDestinationTextView.setText(session.lastSearchedOriginBusLocation + " - " + session.lastSearchedDestinationBusLocation);

        // The time comes from the route stop named like the searched origin; if several stops
        // match, the last one wins, and if none match the text is left unchanged.
        for (Route route: session.selectedBusJourney.route ){
            if (route.name.equals(session.lastSearchedOriginBusLocation)){
                itemJourneyTime.setText(DateUtils.getTimeStringFromDateForPayment(route.time));
            }
        }
        // With exactly one passenger the label adds that passenger's seat; otherwise it shows only
        // the count.
        if (session.busPassengers.size() == 1){
            itemDestinationSeatNumber.setText(session.busPassengers.size() + " Yolcu " +"(Koltuk No:" +session.busPassengers.get(0).seat +")");
        }else {
            itemDestinationSeatNumber.setText(session.busPassengers.size() + " Yolcu");
        }

        registerDisposable(journeyListManager
                .presenterListUpdated()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filteredJourneyList -> {
                    // Collapse before replacing the items, while lastSelectedBusJourneyIndex still
                    // points into the old list. Its pending seat request is cancelled too, so a
                    // late answer finds no index.
                    if (lastSelectedBusJourneyIndex != DEFAULT_LAST_CLICKED_JOURNEY_INDEX) {
                        collapseLastSelectedBusJourneyListItem(busJourneyListAdapter);
                        busJourneyDetailsDisposable.dispose();
                    }
                    // The new rows replace the old ones, then the list jumps back to its top.
                    busJourneyListAdapter.setItems(filteredJourneyList);

                    ((LinearLayoutManager) journeyListRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }));

        // Runs when a seat layout arrives for the row expanded in busJourneyListItemClickAction,
        // which sets selectedBusJourney, lastSelectedBusJourneyListViewModel and
        // lastSelectedBusJourneyIndex before requesting seats.
        viewModel.getSeatsModel().observe(this, busJourneyDetailsLayout -> {
            SeatSelectionLayoutViewModel seatSelectionLayoutViewModel = new SeatSelectionLayoutViewModel();
            seatSelectionLayoutViewModel.sunDirections = this.sunDirections;
            BusJourneyDetails busJourneyDetails = new BusJourneyDetails();
            busJourneyDetails.layout = busJourneyDetailsLayout;
            seatSelectionLayoutViewModel.busJourneyDetails = busJourneyDetails;
            seatSelectionLayoutViewModel.lastSearchedBusJourneyDate = session.lastSearchedBusReturnJourneyDate;
            // The departure name is read from the second stop of the journey's route, so the route
            // needs at least two stops.
            seatSelectionLayoutViewModel.selectedBusJourneyDeparture = selectedBusJourney.route.get(1).name;
            lastSelectedBusJourneyListViewModel.seatSelectionLayoutViewModel = seatSelectionLayoutViewModel;

            //updating the selected journey's price information
            if (isJourneyPriceUpdated(selectedBusJourney, busJourneyDetails)) {
                // The row's shown price becomes the cheapest adult seat price whenever that
                // differs from the listed price.
                busJourneyListAdapter.getItem(lastSelectedBusJourneyIndex).updatePrice = getMinPriceOfSeats(busJourneyDetails);
            }

            // The redraw lets the row show its seat layout; the row is then scrolled to the top.
            busJourneyListAdapter.notifyItemChanged(lastSelectedBusJourneyIndex);

            ((LinearLayoutManager) journeyListRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastSelectedBusJourneyIndex, 0);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set on every resume, so the session flag is true whenever this screen is brought to the
        // front.
        session.isReturnJourney = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // A loading indicator left over from a pending request is hidden once the screen is no
        // longer visible.
        hideIndicator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful return from the screen started with BUS_JOURNEY_LIST_REQ_CODE, the
        // row at refreshBusJourneyIndex is toggled again with the passengers held in
        // session.busReturnPassengers, which are then cleared so they are used only once; other
        // request codes go to the base class.
        if (requestCode == BundleConstant.BUS_JOURNEY_LIST_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && busJourneyListAdapter != null && refreshBusJourneyIndex != DEFAULT_LAST_CLICKED_JOURNEY_INDEX) {
                busJourneyListItemClickAction(busJourneyListAdapter, refreshBusJourneyIndex, session.busReturnPassengers);
                session.busReturnPassengers = null;
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    void getJourneys() {
        // Cancels a seat request whose row is about to be replaced by the new list.
        if (busJourneyDetailsDisposable != null)
            busJourneyDetailsDisposable.dispose();

        // The request reads session.returnParamsModel, whose departure window the day buttons
        // rewrite before calling here.
        viewModel.getJourneys(new CytavexRequestModel<>("journeys.list"
                , session.sessionID
                , session.returnParamsModel)
        );
        // Every call registers an observer, so the earlier ones are removed first; otherwise each
        // date change would add another copy of this callback.
        viewModel.journeys().removeObservers(this);
        viewModel.journeys().observe(this, journeyListParamResponses -> {
            // The manager receives the raw list; the adapter is filled through the
            // presenterListUpdated subscription made in onCreate.
            journeyListManager.setBusJourneys(journeyListParamResponses);
            journeyListManager.presenterListUpdated();
            busJourneyListAdapter.notifyDataSetChanged();
        });
    }

    void initViews() {
        busJourneyListAdapter = new BusJourneyListAdapter(this);
        setBusJourneyListItemClickListener(busJourneyListAdapter);
        journeyListRecyclerView.setAdapter(busJourneyListAdapter);

        updateViews();
    }

    void updateViews() {
        // The selection is reset because the list is about to be replaced, so no old position is
        // used against the new rows.
        lastSelectedBusJourneyIndex = refreshBusJourneyIndex = DEFAULT_LAST_CLICKED_JOURNEY_INDEX;
        lastSelectedBusJourneyListViewModel = null;
        // The header shows the return date, and the side buttons show the day before and the day
        // after it.
        dateButton.setText(DateUtils.dateToString(session.lastSearchedBusReturnJourneyDate.getTime(), "dd MMMM EEEE"));

        Calendar returnJourneyDate = session.lastSearchedBusReturnJourneyDate;
        previousDayButton.setText(DateUtils.dateToString(DateUtils.dateByAddingDays(returnJourneyDate.getTime(), -1).getTime(), "dd.MM.yyyy"));
        nextDayButton.setText(DateUtils.dateToString(DateUtils.dateByAddingDays(returnJourneyDate.getTime(), 1).getTime(), "dd.MM.yyyy"));

        // checkJourneyDateIsToday sets the enabled state first, but adjustDateButtonEligibilty
        // sets it again in every branch, so its result is what remains.
        checkJourneyDateIsToday();
        adjustDateButtonEligibilty();
    }

    @OnClick(R.id.next_day_button)
    void clickNextDay() {
        // Runs with the date before the change; updateViews at the end runs it again with the new
        // date, which gives the final button state.
        adjustDateButtonEligibilty();

        // The session's Calendar is changed in place, so every reader of
        // lastSearchedBusReturnJourneyDate sees the new day.
        session.lastSearchedBusReturnJourneyDate.add(Calendar.DATE, 1);

        Departure departure = new Departure();
        // The window runs from midnight of the new day D to 03:00 on day D+1, so departures in the
        // early hours after midnight are listed with day D.
        departure.from = DateUtils.dateToString(session.lastSearchedBusReturnJourneyDate.getTime(), "yyyy-MM-dd'T'00:00:00");
        departure.to = DateUtils.dateToString(DateUtils.dateByAddingDays(session.lastSearchedBusReturnJourneyDate.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");
        session.returnParamsModel.departure = departure;

        getJourneys();
        updateViews();
    }

    @OnClick(R.id.close_button)
    void onClickClose(){
        onBackPressed();
        finish();
    }

    @OnClick(R.id.previous_day_button)
    void clickPreviousDay() {
        adjustDateButtonEligibilty();

        session.lastSearchedBusReturnJourneyDate.add(Calendar.DATE, -1);

        Departure departure = new Departure();
        departure.to = DateUtils.dateToString(DateUtils.dateByAddingDays(session.lastSearchedBusReturnJourneyDate.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");
        // When the new day is today the window starts at the current time instead of midnight, so
        // departures already gone are not requested.
        if (DateUtils.isToday(session.lastSearchedBusReturnJourneyDate.getTime()))
            departure.from = DateUtils.dateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
        else departure.from = DateUtils.dateToString(session.lastSearchedBusReturnJourneyDate.getTime(), "yyyy-MM-dd'T'00:00:00");
        session.returnParamsModel.departure = departure;

        getJourneys();
        updateViews();
    }

    void adjustDateButtonEligibilty() {
        // For a two-way trip the return day may not go before the outbound day: both dates are
        // compared without time, and the previous button is hidden when they are equal. For a
        // one-way trip it is hidden when the outbound date is today.
        if (session.isTwoWay) {
            Date fromDate = DateUtils.getDateWithoutTime(session.lastSearchedBusJourneyDate.getTime());

            if (DateUtils.getDateWithoutTime(session.lastSearchedBusReturnJourneyDate.getTime()).compareTo(fromDate) == 0) {
                previousDayButton.setEnabled(false);
                previousDayButton.setVisibility(View.INVISIBLE);
            }
            else {
                previousDayButton.setEnabled(true);
                previousDayButton.setVisibility(View.VISIBLE);
            }

        } else {
            if (DateUtils.isToday(session.lastSearchedBusJourneyDate.getTime())) {
                previousDayButton.setEnabled(false);
                previousDayButton.setVisibility(View.INVISIBLE);
            }
            else {
                previousDayButton.setEnabled(true);
                previousDayButton.setVisibility(View.VISIBLE);
            }
        }
    }

    void checkJourneyDateIsToday() {
        // Without a return date there is nothing to compare, and the button keeps its state.
        if (session.lastSearchedBusReturnJourneyDate == null)
            return;

        if (DateUtils.isToday(session.lastSearchedBusReturnJourneyDate.getTime()))
            previousDayButton.setEnabled(false);
        else previousDayButton.setEnabled(true);
    }

    /**
     * Averages the durations in minutes and formats the result; for 90 and 150 minutes the mean is
     * 120, giving hour 2 and minute 0, and then 02:0.
     */
    void calculateJourneysAverageDuration(List<BusJourney> busJourneys) {
        int totalDuration = 0;
        int count = 0;

        for (BusJourney busJourney : busJourneys) {
            String duration = busJourney.journey.duration;

            // Journeys without a duration, and below those with a zero duration, are skipped so
            // they do not pull the mean down.
            if (StringUtils.nullOrEmpty(duration)) continue;

            int durationAsMinute = getDurationAsMinute(duration);

            if (durationAsMinute == 0) continue;

            totalDuration += durationAsMinute;
            count++;
        }

        // This guard stops a division by zero; journeyAverageDuration then keeps its earlier
        // value.
        if (totalDuration == 0 || count == 0) return;

        int avgDurationAsMinute = totalDuration/count;
        int hour = avgDurationAsMinute / 60;
        int minute = avgDurationAsMinute % 60;

        journeyAverageDuration = String.valueOf(hour) + ":" + String.valueOf(minute);

        if (hour < 10)
            journeyAverageDuration = "0" + journeyAverageDuration;
    }

    int getDurationAsMinute(String duration) {
        if (StringUtils.nullOrEmpty(duration))return 0;

        String[] durationParts = DateUtils.parseTimeString(duration);
        // Elements 1 and 2 of the parsed parts are read as hours and minutes; 02:15 there gives
        // 2*60 + 15 = 135.
        return Integer.valueOf(durationParts[1])*60 + Integer.valueOf(durationParts[2]);
    }

    void setBusJourneyListItemClickListener(BusJourneyListAdapter adapter) {
        // A plain tap expands a row with no passengers preset.
        adapter.setOnItemClickListener(pos -> busJourneyListItemClickAction(adapter,pos,null));

        adapter.setSeatSelectionConfirmListener(selectedPassengers -> {
            // The chosen return passengers are stored in the session before the payment screen
            // opens.
            session.busReturnPassengers = selectedPassengers;
            startActivity(new Intent(BusJourneyReturnListActivity.this, BusJourneyPaymentActivity.class));
        });
        // A full bus offers the alert dialog instead; a member's e-mail and phone fill its fields.
        adapter.setCreateBusAlertDialogListener(pos -> {
            CreateBusAlertDialog dialog = new CreateBusAlertDialog(BusJourneyReturnListActivity.this);
            if (session.isLogin) {
                dialog.setUserMail(session.user.email);
                dialog.setUserPhone(session.user.phone);
            }
            dialog.show();
        });
    }

    /**
     * Handles a tap on any row of the list, whether it is a filter row or a journey row.
     */
    void busJourneyListItemClickAction(BusJourneyListAdapter adapter, int pos,List<Passenger> selectedPassengers) {
        lastSelectedBusJourneyListViewModel = adapter.getItem(pos);

        // Filter rows, either the empty-result row or a row listing active filters, clear all
        // filters and stop here.
        if (lastSelectedBusJourneyListViewModel.isEmptyFilter) {
            journeyFilterManager.clearFilters();
            return;
        }

        if (lastSelectedBusJourneyListViewModel.selectedFilterNames != null) {
            journeyFilterManager.clearFilters();
            return;
        }

        if (lastSelectedBusJourneyListViewModel.busJourney != null) {
            // A journey row toggles: an expand loads its seats, while a collapse drops them.
            lastSelectedBusJourneyListViewModel.isExpanded = !lastSelectedBusJourneyListViewModel.isExpanded;

            if (lastSelectedBusJourneyListViewModel.isExpanded) {
                selectedBusJourney = lastSelectedBusJourneyListViewModel.busJourney;
                lastSelectedBusJourneyListViewModel.selectedPassengers = selectedPassengers;

                // The row open before is closed and its request cancelled, so only one seat
                // request is pending.
                if (lastSelectedBusJourneyIndex != DEFAULT_LAST_CLICKED_JOURNEY_INDEX) {
                    collapseLastSelectedBusJourneyListItem(adapter);
                    busJourneyDetailsDisposable.dispose();
                }

                JourneySeatsModel journeySeatsModel = new JourneySeatsModel();
                journeySeatsModel.journeyId = lastSelectedBusJourneyListViewModel.busJourney.id;
                // The reply arrives in the getSeatsModel observer in onCreate, which writes into
                // the row at lastSelectedBusJourneyIndex set just below.
                busJourneyDetailsDisposable = viewModel.getSeats(new CytavexRequestModel<>("journeys.seats",
                        session.sessionID,
                        journeySeatsModel)
                       );

                lastSelectedBusJourneyIndex = pos;
                ((LinearLayoutManager) journeyListRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
            } else {
                // This row was expanded before, so the disposable was assigned when its seats were
                // requested.
                busJourneyDetailsDisposable.dispose();
                lastSelectedBusJourneyListViewModel.seatSelectionLayoutViewModel = null;
                lastSelectedBusJourneyListViewModel.selectedPassengers = null;
                lastSelectedBusJourneyIndex = DEFAULT_LAST_CLICKED_JOURNEY_INDEX;
            }

            adapter.notifyItemChanged(pos);
        }
    }

    void collapseLastSelectedBusJourneyListItem(BusJourneyListAdapter adapter) {
        BusJourneyListViewModel busJourneyListViewModel = adapter.getItem(lastSelectedBusJourneyIndex);
        // isExpanded is toggled, not set; the row at lastSelectedBusJourneyIndex is the expanded
        // one, so the toggle closes it.
        busJourneyListViewModel.isExpanded = !busJourneyListViewModel.isExpanded;
        busJourneyListViewModel.seatSelectionLayoutViewModel = null;
        busJourneyListViewModel.selectedPassengers = null;
        adapter.notifyItemChanged(lastSelectedBusJourneyIndex);
        lastSelectedBusJourneyIndex = DEFAULT_LAST_CLICKED_JOURNEY_INDEX;
    }

    boolean isJourneyPriceUpdated(JourneyListParamResponse journey, BusJourneyDetails journeyDetails) {
        // Compares the internet price, or the original price when there is none, with the cheapest
        // seat price using Double.equals.
        return journey.price.internet == null ? !journey.price.original.equals(getMinPriceOfSeats(journeyDetails)) : !journey.price.internet.equals(getMinPriceOfSeats(journeyDetails));
    }

    Double getMinPriceOfSeats(BusJourneyDetails journeyDetails) {
        // A minimum of 0.0 counts as unset, so the first entry is always taken, and an empty
        // pricing list returns 0.0. For adult prices 120, 95 and 110 the steps give 120, then 95,
        // and 110 is skipped, so the result is 95.
        Double minPrice = 0.0;

        for (BusJourneyDetailsPricing pricing : journeyDetails.layout.pricing) {
            if (minPrice != 0.0 && !(pricing.adult < minPrice))
                continue;

            minPrice = pricing.adult;
        }

        return minPrice;
    }

    String getTotalPricesOfSelectedSeats() {
        return MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(totalPrice());
    }

    Double totalPrice(){
        // Each outbound passenger's price is turned into a string and parsed as a double before it
        // is added; prices of 150 and 175 give 325.0.
        Double price = Double.valueOf(0);
        for (Passenger passenger : session.busPassengers){

            price = price + Double.parseDouble(String.valueOf(passenger.price));
        }
        return price;
    }
}
