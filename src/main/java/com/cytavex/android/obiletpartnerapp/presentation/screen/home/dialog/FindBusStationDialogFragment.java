/*
 * Runs a searchable dialog where the user picks a departure or arrival bus station, chosen by a
 * boolean argument. onDialogCreated reads that argument and builds the adapter and the full list:
 * one header label followed by the session's stations for that direction. prepareView later
 * attaches the list and wires up the search field. Typing filters through the adapter, clearing
 * the field restores the full list, and tapping a station stores it as result data under
 * SELECTED_BUS_LOCATION and dismisses. Dismissal clears the search text and the remembered
 * station.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.FindBusStationAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.model.FindBusStationViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSearchEditText;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FindBusStationDialogFragment extends CytavexDialogFragment {

    @BindView(R.id.find_station_search_editText)
    CytavexSearchEditText searchEditText;
    @BindView(R.id.find_station_recyclerView)
    CytavexRecyclerView locationsRecyclerView;
    @BindView(R.id.find_station_from_where_label)
    CytavexTextView fromWhereTextView;

    /**
     * Stays false when no arguments are given, which selects the arrival stations and the "to
     * where" label.
     */
    boolean isFromWhere;
    FindBusStationAdapter adapter;
    /**
     * Offered as result data when the keyboard's Done action fires while it is non-null. Reset to
     * null whenever the search text becomes empty and on dismiss.
     */
    BusStation lastSearchedBusStation;
    /**
     * The unfiltered list, kept so an empty search can put it back after filtering has replaced
     * the shown items.
     */
    List<FindBusStationViewModel> allBusLocationList;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_station;
    }

    @Override
    protected void onDialogCreated() {
        super.onDialogCreated();
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFromWhere = arguments.getBoolean(HomeConstant.IS_FROM_WHERE_LOCATION);
        }

        adapter = new FindBusStationAdapter(getContext());
        adapter.setOnItemClickListener((position) -> {
            FindBusStationViewModel findBusStationViewModel = adapter.getItem(position);
            BusStation busStation = findBusStationViewModel.busStation;
            // Header rows carry no station, so taps on them are ignored and the dialog stays open.
            if (busStation == null) {
                return;
            }
            addResultData(HomeConstant.SELECTED_BUS_LOCATION, busStation);
            dismiss();
        });

        List<BusStation> busStations;
        if (isFromWhere) {
            busStations = session.departureBusStations;
        } else {
            busStations = session.arrivalBusStations;
        }

        allBusLocationList = new ArrayList<>();
        allBusLocationList.add(new FindBusStationViewModel(getString(R.string.find_stations_frequent_stations_label)));
        // Each station becomes one row, placed after the single header row at position 0.
        allBusLocationList.addAll(ArrayUtils.map(busStations, FindBusStationViewModel::new));
        adapter.setItems(allBusLocationList);
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);
        if (isFromWhere) {
            fromWhereTextView.setText(getString(R.string.from_where));
        } else {
            fromWhereTextView.setText(getString(R.string.to_where));
        }

        searchEditText.setHint(R.string.find_bus_station_search_edit_text_hint);

        locationsRecyclerView.setAdapter(adapter);
        locationsRecyclerView.setDividerWithColor(R.dimen.spacing_none,
                R.dimen.spacing_0_3pt,
                R.color.colorGray);

        // Changes to the search text are observed on the main thread because the subscriber
        // modifies the adapter.
        registerDisposable(searchEditText.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchText -> {
                    // An empty query sets the stored full list directly instead of filtering. This
                    // is what brings the header row back, since searchCondition rejects headers.
                    if (searchText == null || searchText.isEmpty()) {
                        adapter.setItems(allBusLocationList);
                        lastSearchedBusStation = null;
                    } else {
                        adapter.getFilter().filter(searchText);
                    }
                }));

        // Returning true for Done consumes the action, so the default handling for it is skipped.
        // Unlike a row tap, this path does not dismiss the dialog.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Go button or Enter Click

                // Add selected value.
                if (lastSearchedBusStation != null) {
                    addResultData(HomeConstant.SELECTED_BUS_LOCATION, lastSearchedBusStation);
                }

                return true;
            }
            return false;
        });

        locationsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The keyboard hides as soon as the list moves by touch or by fling.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hideKeyboard(searchEditText);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        hideKeyboard(searchEditText);
                        break;
                }
            }
        });

    }

    @OnClick(R.id.find_station_close_imageView)
    void closeDialog() {
        dismiss();
    }

    @Override
    public void onDialogLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested first, and the keyboard is shown 300 ms later through a Handler on
        // the thread running onResume.
        searchEditText.requestFocus();
        new Handler().postDelayed(this::showKeyboard, 300);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Both are reset so a reopened dialog does not offer a stale station or keep an old
        // filter.
        lastSearchedBusStation = null;
        searchEditText.setText("");
    }
}
