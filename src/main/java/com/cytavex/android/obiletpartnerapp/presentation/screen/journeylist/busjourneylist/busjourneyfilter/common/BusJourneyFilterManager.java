package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.busjourneyfilter.common;

import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Journey filters of one list screen. The screens offer no way to pick a filter, so the only
 * action is clearing them; BusJourneyListManager then shows the unfiltered journeys again.
 */
public class BusJourneyFilterManager {

    private final PublishSubject<Boolean> filtersCleared = PublishSubject.create();

    /**
     * Takes the hosting list screen, as BusJourneyListManager does; nothing is read from it yet.
     */
    public BusJourneyFilterManager(CytavexActivity activity) {
    }

    /**
     * Emits each time the filters are cleared.
     */
    public Observable<Boolean> filtersCleared() {
        return filtersCleared;
    }

    public void clearFilters() {
        filtersCleared.onNext(true);
    }
}
