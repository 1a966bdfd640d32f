/*
 * Shows the journey's bus stops as a list. onFragmentLoad reads the stops string from the
 * arguments and deserializes it into JourneyStop objects through the host activity. It wraps each
 * stop in a SeatSelectionDetailInfoViewModel and hands them to the list adapter, which is attached
 * to the recycler view. The alert overrides all return null, so this fragment shows no alerts.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import butterknife.BindView;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.JourneyStop;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.SeatSelectionLayoutDetailInfoListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.SeatSelectionDetailInfoViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeatSelectionDetailInfoFragment extends CytavexRegularFragment {

    @BindView(R.id.detail_info_recyclerView)
    CytavexRecyclerView stopsRecyclerView;

    SeatSelectionLayoutDetailInfoListAdapter adapter;
    /**
     * Holds one view model per stop, in the same order as journeyStops.
     */
    List<SeatSelectionDetailInfoViewModel> viewModels;
    List<JourneyStop> journeyStops;

    @Override
    protected void onFragmentLoad() {
        // Reads the same key the bottom sheet forwarded. The host must be an CytavexActivity,
        // otherwise the cast throws ClassCastException.
        String busStops = getArguments().getString(SeatSelectionConstant.BUNDLE_KEY_BUS_STOPS);
        // The string must deserialize into a JourneyStop array; the list below keeps that array's
        // order.
        JourneyStop[] stops = ((CytavexActivity) getActivity()).deserialize(busStops, JourneyStop[].class);
        journeyStops = Arrays.asList(stops);
        // A new adapter and a new view model list are created on each load, so a reload replaces
        // the earlier rows instead of adding to them.
        adapter = new SeatSelectionLayoutDetailInfoListAdapter(getActivity());
        viewModels = new ArrayList<>();
        if (journeyStops != null) {
            // Each stop becomes one row; for example, three stops give three view models.
            for (JourneyStop stop : journeyStops) {
                viewModels.add(new SeatSelectionDetailInfoViewModel(stop));
            }
        }
        // The items are set before the adapter is attached, so the first layout already has all
        // rows.
        adapter.setItems(viewModels);
        stopsRecyclerView.setAdapter(adapter);
        // Row dividers are drawn using these dimension and color resources.
        stopsRecyclerView.setDividerWithColor(R.dimen.spacing_none, R.dimen.spacing_0_3pt, R.color.colorGray);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_seat_selection_detail_info;
    }

    /**
     * Each alert overload returns null and shows nothing, so a caller that subscribes to the
     * result must check for null.
     */
    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message) {
        return null;
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType) {
        return null;
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType,
            String title) {
        return null;
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType,
            String title, String positiveText) {
        return null;
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType,
            String positiveText, String negativeText, String title) {
        return null;
    }
}
