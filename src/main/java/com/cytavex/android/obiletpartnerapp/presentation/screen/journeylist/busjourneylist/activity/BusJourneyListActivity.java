/*
 * Shows the bus journeys for the session's searched day in a list, lets the user step that day
 * forward or back, and expands one journey at a time to show its seat layout. Each day change
 * rewrites session.paramsModel.departure and asks the HomeViewModel for "journeys.list". The
 * answer goes through journeyListManager, whose presenterListUpdated stream replaces the adapter's
 * items. Clicking a journey row requests "journeys.seats" for it, and the seatsModel observer
 * attaches the result to the row held in lastSelectedBusJourneyListViewModel and
 * lastSelectedBusJourneyIndex, so those fields must be set before the answer arrives. Confirmed
 * passengers are stored in the session and lead to either the return list or the payment screen.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetails;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetailsPricing;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.SunDirection;
import com.cytavex.android.obiletpartnerapp.data.model.request.Departure;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneySeatsModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BusJourneyListActivity extends CytavexActivity {
    /**
     * Sentinel for refreshBusJourneyIndex and lastSelectedBusJourneyIndex meaning no row is open;
     * real values are adapter positions, which start at 0, so -1 never clashes with one.
     */
    int DEFAULT_LAST_CLICKED_JOURNEY_INDEX = -1;

    /**
     * Row to click again when a BUS_JOURNEY_LIST_REQ_CODE result comes back with RESULT_OK;
     * updateViews resets it to the sentinel.
     */
    int refreshBusJourneyIndex;
    /**
     * Adapter position of the one expanded row, or the sentinel; the seats observer and
     * collapseLastSelectedBusJourneyListItem both read the adapter item at this position.
     */
    int lastSelectedBusJourneyIndex;
    public HomeViewModel viewModel;
    /**
     * Row item of the last accepted click; the seats observer hangs the new seat layout on it, so
     * it must be non-null whenever a seat answer can arrive.
     */
    BusJourneyListViewModel lastSelectedBusJourneyListViewModel;

    @Inject
    HomeViewModelFactory viewModelFactory;
    @BindView(R.id.date_change_button)
    CytavexTextView dateButton;
    @BindView(R.id.next_day_button)
    CytavexTextView nextDayButton;
    @BindView(R.id.previous_day_button)
    CytavexTextView previousDayButton;
    @BindView(R.id.bus_journey_list_recyclerView)
    CytavexRecyclerView journeyListRecyclerView;
    /**
     * Journey of the expanded row; the seats observer reads its route and its listed prices.
     */
    JourneyListParamResponse selectedBusJourney;
    /**
     * Pending "journeys.seats" request; it is disposed when its row closes, when another row
     * opens, when the list is replaced and before each new journey list request.
     */
    Disposable busJourneyDetailsDisposable;
    BusJourneyListAdapter busJourneyListAdapter;
    int busJourneyCount;
    BusJourneyListManager journeyListManager;
    public BusJourneyFilterManager journeyFilterManager;
    String journeyAverageDuration;

    /**
     * Handed to every seat layout built in the seats observer.
     */
    public List<SunDirection> sunDirections;

    private boolean isDatePickerClicked;
    private boolean isFilterBottomSheetClicked;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_journey_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ViewModel from the provider outlives configuration changes, so the journeys and seats
        // LiveData keep their last values across a rotation.
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        journeyListManager = new BusJourneyListManager(this);
        journeyFilterManager = new BusJourneyFilterManager(this);

        // The previous-day button is always checked; the next-day button matters only on two-way
        // trips, where it is hidden once the outbound day equals the return day.
        adjustDateButtonEligibilty(previousDayButton);
        if (session.isTwoWay) {
            adjustDateButtonEligibilty(nextDayButton);
        }

        // initViews must run before getJourneys, since the journeys observer and the list stream
        // both use busJourneyListAdapter.
        initViews();
        getJourneys();

        registerDisposable(journeyListManager
                .presenterListUpdated()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModels -> {
                    // Collapse the open row before replacing the items, because
                    // lastSelectedBusJourneyIndex points into the old list and collapsing reads
                    // that item from the adapter.
                    // Its pending seat request is cancelled too, so a late answer finds no index.
                    if (lastSelectedBusJourneyIndex != DEFAULT_LAST_CLICKED_JOURNEY_INDEX) {
                        collapseLastSelectedBusJourneyListItem(busJourneyListAdapter);
                        busJourneyDetailsDisposable.dispose();
                    }

                    // After the swap the list is scrolled back to its first journey.
                    busJourneyListAdapter.setItems(viewModels);
                    ((LinearLayoutManager) journeyListRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }));

        // Runs for each seat answer and builds the seat layout for the row at
        // lastSelectedBusJourneyIndex.
        viewModel.getSeatsModel().observe(this, busJourneyDetailsLayout -> {
            SeatSelectionLayoutViewModel seatSelectionLayoutViewModel = new SeatSelectionLayoutViewModel();
            seatSelectionLayoutViewModel.sunDirections = sunDirections;
            BusJourneyDetails busJourneyDetails = new BusJourneyDetails();
            busJourneyDetails.layout = busJourneyDetailsLayout;
            seatSelectionLayoutViewModel.busJourneyDetails = busJourneyDetails;
            seatSelectionLayoutViewModel.lastSearchedBusJourneyDate = session.lastSearchedBusJourneyDate;
            // route.get(1) is the journey's second route entry, so every journey reaching here
            // needs a route of at least two entries.
            seatSelectionLayoutViewModel.selectedBusJourneyDeparture = selectedBusJourney.route.get(1).name;

            lastSelectedBusJourneyListViewModel.seatSelectionLayoutViewModel = seatSelectionLayoutViewModel;

            // When the cheapest adult seat differs from the listed price, the row carries the seat
            // price; e.g. listed 100.0 and cheapest seat 90.0 set updatePrice to 90.0.
            if (isJourneyPriceUpdated(selectedBusJourney, busJourneyDetails)) {
                busJourneyListAdapter.getItem(lastSelectedBusJourneyIndex).updatePrice = getMinPriceOfSeats(busJourneyDetails);
            }

            busJourneyListAdapter.notifyItemChanged(lastSelectedBusJourneyIndex);
            ((LinearLayoutManager) journeyListRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastSelectedBusJourneyIndex, 0);

        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each time this screen is shown again the session is back on the outbound leg.
        session.isReturnJourney = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loading indicator is hidden so it does not stay up after the screen leaves view.
        hideIndicator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for this screen's own request code are consumed here and not passed to super. On
        // RESULT_OK the row at refreshBusJourneyIndex is clicked again with the session's
        // passengers, which are then cleared so they are used once.
        if (requestCode == BundleConstant.BUS_JOURNEY_LIST_REQ_CODE) {
            if (resultCode == RESULT_OK) {
                if (busJourneyListAdapter != null) {
                    if (refreshBusJourneyIndex != DEFAULT_LAST_CLICKED_JOURNEY_INDEX) {
                        busJourneyListItemClickAction(busJourneyListAdapter, refreshBusJourneyIndex, session.busPassengers);
                        session.busPassengers = null;
                    }
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void getJourneys() {
        // Any seat request for an open row is dropped before the list is reloaded.
        if (busJourneyDetailsDisposable != null) {
            busJourneyDetailsDisposable.dispose();
        }

        viewModel.getJourneys(new CytavexRequestModel<>("journeys.list", session.sessionID, session.paramsModel));

        //This observes journeys list from the network request, in place of an earlier call's observer
        viewModel.journeys().removeObservers(this);
        viewModel.journeys().observe(this, journeyListParamResponses -> {
            // The stream from presenterListUpdated, subscribed in onCreate, is what replaces the
            // adapter items.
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
        // A new day leaves no row open, so both indices and the last clicked item are reset.
        refreshBusJourneyIndex = lastSelectedBusJourneyIndex = DEFAULT_LAST_CLICKED_JOURNEY_INDEX;

        lastSelectedBusJourneyListViewModel = null;
        // The heading shows the searched day in long form; the side buttons show the neighbouring
        // days as dd.MM.yyyy.
        dateButton.setText(DateUtils.dateToString(session.lastSearchedBusJourneyDate.getTime(), "dd MMMM EEEE"));
        previousDayButton.setText(DateUtils.dateToString(DateUtils.dateByAddingDays(session.lastSearchedBusJourneyDate.getTime(), -1).getTime(), "dd.MM.yyyy"));
        nextDayButton.setText(DateUtils.dateToString(DateUtils.dateByAddingDays(session.lastSearchedBusJourneyDate.getTime(), 1).getTime(), "dd.MM.yyyy"));

        checkJourneyDateIsToday();
    }

    @OnClick(R.id.next_day_button)
    void clickNextDay() {
        // The search day moves forward in place; the window runs from midnight of the new day to
        // 03:00 of the day after, so departures up to 03:00 next morning are listed with this day.
        session.lastSearchedBusJourneyDate.add(Calendar.DATE, 1);
        Departure departure = new Departure();
        departure.from = DateUtils.dateToString(session.lastSearchedBusJourneyDate.getTime(), "yyyy-MM-dd'T'00:00:00");
        departure.to = DateUtils.dateToString(DateUtils.dateByAddingDays(session.lastSearchedBusJourneyDate.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");
        session.paramsModel.departure = departure;
        // Button state is checked after the date moves; getJourneys runs before updateViews resets
        // the open-row indices.
        adjustDateButtonEligibilty(nextDayButton);
        getJourneys();
        updateViews();
    }

    @OnClick(R.id.previous_day_button)
    void clickPreviousDay() {
        session.lastSearchedBusJourneyDate.add(Calendar.DATE, -1);
        Departure departure = new Departure();
        departure.to = DateUtils.dateToString(DateUtils.dateByAddingDays(session.lastSearchedBusJourneyDate.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");
        // Stepping back onto today starts the window at the current time, so departures already
        // gone are not requested; any other day starts at midnight.
        if (DateUtils.isToday(session.lastSearchedBusJourneyDate.getTime())) {
            departure.from = DateUtils.dateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
        } else {
            departure.from = DateUtils.dateToString(session.lastSearchedBusJourneyDate.getTime(), "yyyy-MM-dd'T'00:00:00");
        }
        session.paramsModel.departure = departure;
        adjustDateButtonEligibilty(previousDayButton);
        getJourneys();
        updateViews();
    }

    /**
     * Two-way: the given button is disabled and hidden when the outbound and return days match
     * with times ignored; otherwise the previous-day button is hidden on today and both buttons
     * are shown and enabled on any other day. One-way: on today the given button is disabled and
     * the previous-day button hidden, on other days the reverse.
     */
    void adjustDateButtonEligibilty(CytavexTextView button) {

        if (session.isTwoWay) {
            Date lastSearchedBusJourneyDateWithoutTime = DateUtils.getDateWithoutTime(session.lastSearchedBusJourneyDate.getTime());
            Date lastSearchedBusJourneyReturnDateWithoutTime = DateUtils.getDateWithoutTime(session.lastSearchedBusReturnJourneyDate.getTime());

            /** Compare due date and previous date (Dates must not be same)  */
            if (lastSearchedBusJourneyReturnDateWithoutTime.compareTo(lastSearchedBusJourneyDateWithoutTime) == 0) {
                button.setEnabled(false);
                button.setVisibility(View.INVISIBLE);
            } else {
                /** Compare below today and previous date */
                if (DateUtils.isToday(session.lastSearchedBusJourneyDate.getTime())) {
                    previousDayButton.setEnabled(false);
                    previousDayButton.setVisibility(View.INVISIBLE);
                } else {
                    nextDayButton.setVisibility(View.VISIBLE);
                    previousDayButton.setVisibility(View.VISIBLE);
                    nextDayButton.setEnabled(true);
                    previousDayButton.setEnabled(true);
                }
            }
        } else {
            /** Compare below today and previous date */
            if (DateUtils.isToday(session.lastSearchedBusJourneyDate.getTime())) {
                button.setEnabled(false);
                previousDayButton.setVisibility(View.INVISIBLE);
            } else {
                button.setEnabled(true);
                previousDayButton.setVisibility(View.VISIBLE);
            }
        }

    }

    void checkJourneyDateIsToday() {

        // A null search date leaves the button as it is.
        if (session.lastSearchedBusJourneyDate == null) {
            return;
        }

        if (DateUtils.isToday(session.lastSearchedBusJourneyDate.getTime())) {
            previousDayButton.setEnabled(false);
        } else {
            previousDayButton.setEnabled(true);
        }
    }



    void setBusJourneyListItemClickListener(BusJourneyListAdapter adapter) {
        // Plain row clicks carry no passengers; only the activity result path passes stored ones.
        adapter.setOnItemClickListener(pos -> busJourneyListItemClickAction(adapter, pos, null));
        adapter.setSeatSelectionConfirmListener(passengers -> {
            // Passengers travel on through the session; a two-way trip goes on to choose the
            // return journey, a one-way trip goes straight to payment.
            session.busPassengers = passengers;
            if (session.isTwoWay) {
                Intent intent = new Intent(this, BusJourneyReturnListActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, BusJourneyPaymentActivity.class);
                startActivity(intent);
            }
        });
        // A full bus offers the alert dialog instead; a member's e-mail and phone fill its fields.
        adapter.setCreateBusAlertDialogListener(pos -> {
            CreateBusAlertDialog dialog = new CreateBusAlertDialog(this);
            if (session.isLogin) {
                dialog.setUserMail(session.user.email);
                dialog.setUserPhone(session.user.phone);
            }
            dialog.show();
        });
    }

    /**
     * Rows without a journey are filter rows: an empty-filter row or one listing chosen filter
     * names clears all filters, and any other journey-less row does nothing.
     */
    void busJourneyListItemClickAction(BusJourneyListAdapter adapter, int pos, List<Passenger> passengers) {
        lastSelectedBusJourneyListViewModel = adapter.getItem(pos);

        if (lastSelectedBusJourneyListViewModel.isEmptyFilter) {
            journeyFilterManager.clearFilters();
            return;
        } else if (lastSelectedBusJourneyListViewModel.selectedFilterNames != null) {
            journeyFilterManager.clearFilters();
            return;
        } else if (lastSelectedBusJourneyListViewModel.busJourney == null) {
            return;
        }

        // Each click toggles the row, so clicking the open row closes it.
        lastSelectedBusJourneyListViewModel.isExpanded = !lastSelectedBusJourneyListViewModel.isExpanded;

        if (lastSelectedBusJourneyListViewModel.isExpanded) {

            selectedBusJourney = lastSelectedBusJourneyListViewModel.busJourney;
            lastSelectedBusJourneyListViewModel.selectedPassengers = passengers;

            // Only one row stays open: the old one is closed and its seat request dropped before
            // the new request starts.
            if (lastSelectedBusJourneyIndex != DEFAULT_LAST_CLICKED_JOURNEY_INDEX) {
                collapseLastSelectedBusJourneyListItem(adapter);
                busJourneyDetailsDisposable.dispose();
            }

            JourneySeatsModel journeySeatsModel = new JourneySeatsModel();
            journeySeatsModel.journeyId = lastSelectedBusJourneyListViewModel.busJourney.id;
            busJourneyDetailsDisposable = viewModel.getSeats(new CytavexRequestModel<>("journeys.seats", session.sessionID, journeySeatsModel));
            // The index is stored once the request is made; its answer arrives through the seats
            // observer, which relies on this index.
            lastSelectedBusJourneyIndex = pos;
            ((LinearLayoutManager) journeyListRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        } else {
            // Closing drops the pending request and clears the row's seat layout and passengers.
            busJourneyDetailsDisposable.dispose();
            lastSelectedBusJourneyListViewModel.seatSelectionLayoutViewModel = null;
            lastSelectedBusJourneyListViewModel.selectedPassengers = null;
            lastSelectedBusJourneyIndex = DEFAULT_LAST_CLICKED_JOURNEY_INDEX;
        }

        adapter.notifyItemChanged(pos);
    }

    void collapseLastSelectedBusJourneyListItem(BusJourneyListAdapter adapter) {
        // The stored row is taken to be expanded, so flipping isExpanded closes it.
        BusJourneyListViewModel busJourneyListViewModel = adapter.getItem(lastSelectedBusJourneyIndex);
        busJourneyListViewModel.isExpanded = !busJourneyListViewModel.isExpanded;
        busJourneyListViewModel.seatSelectionLayoutViewModel = null;
        busJourneyListViewModel.selectedPassengers = null;
        adapter.notifyItemChanged(lastSelectedBusJourneyIndex);
        lastSelectedBusJourneyIndex = DEFAULT_LAST_CLICKED_JOURNEY_INDEX;
    }

    /**
     * The internet price is compared when present, otherwise the original price; Double.equals
     * compares exact values, so 90.0 against a cheapest seat of 90.0 is not an update.
     */
    boolean isJourneyPriceUpdated(JourneyListParamResponse journey, BusJourneyDetails busJourneyDetails) {
        if (journey.price.internet == null) {
            return !journey.price.original.equals(getMinPriceOfSeats(busJourneyDetails));
        } else {
            return !journey.price.internet.equals(getMinPriceOfSeats(busJourneyDetails));
        }
    }

    Double getMinPriceOfSeats(BusJourneyDetails details) {
        // 0.0 marks no price yet: adult prices 120.0, 95.0, 110.0 give 120.0, then 95.0, then stay
        // at 95.0. An empty pricing list returns 0.0, and an adult price of 0.0 is replaced by the
        // next entry.
        Double minPrice = 0.0;

        for (BusJourneyDetailsPricing price : details.layout.pricing) {
            if (minPrice == 0.0 || price.adult < minPrice) {
                minPrice = price.adult;
            }
        }

        return minPrice;
    }
}
