package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.common;

import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyReturnListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.busjourneyfilter.common.BusJourneyFilterManager;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the journeys of one list screen into row models. The screen subscribes to
 * presenterListUpdated() once, then calls setBusJourneys followed by presenterListUpdated() for
 * each new response, and each such call pushes a fresh, all-collapsed row list.
 */
public class BusJourneyListManager {

    private final CytavexActivity activity;
    private final PublishSubject<List<BusJourneyListViewModel>> listUpdated = PublishSubject.create();
    private List<JourneyListParamResponse> busJourneys;
    private boolean isListeningToFilters;

    public BusJourneyListManager(CytavexActivity activity) {
        this.activity = activity;
    }

    public void setBusJourneys(List<JourneyListParamResponse> busJourneys) {
        this.busJourneys = busJourneys;
        listenToFilters();
    }

    /**
     * Emits the rows of the journeys last set, if any, and returns the stream of row lists.
     * Nothing is emitted before the first setBusJourneys.
     */
    public Observable<List<BusJourneyListViewModel>> presenterListUpdated() {
        if (busJourneys != null) {
            List<BusJourneyListViewModel> viewModels = new ArrayList<>();
            for (JourneyListParamResponse busJourney : busJourneys) {
                viewModels.add(new BusJourneyListViewModel(busJourney));
            }
            listUpdated.onNext(viewModels);
        }
        return listUpdated;
    }

    /**
     * The screen creates its filter manager after this manager, so it is looked up on the first
     * journeys rather than in the constructor. Clearing the filters pushes the full list again.
     */
    private void listenToFilters() {
        if (isListeningToFilters) {
            return;
        }
        BusJourneyFilterManager filterManager = null;
        if (activity instanceof BusJourneyListActivity) {
            filterManager = ((BusJourneyListActivity) activity).journeyFilterManager;
        } else if (activity instanceof BusJourneyReturnListActivity) {
            filterManager = ((BusJourneyReturnListActivity) activity).journeyFilterManager;
        }
        if (filterManager != null) {
            isListeningToFilters = true;
            activity.registerDisposable(filterManager.filtersCleared().subscribe(cleared -> presenterListUpdated()));
        }
    }
}
