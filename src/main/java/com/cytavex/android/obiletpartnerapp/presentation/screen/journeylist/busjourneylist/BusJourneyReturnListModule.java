/*
 * Groups the injection declarations for the bus journey return list screen: the activity's
 * registration, an activity module, and a fragment module for SeatSelectionDetailInfoFragment.
 * Unlike the payment modules, the fragment module sits beside the activity module rather than
 * nested in it. The activity subcomponent still installs both.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.SeatSelectionDetailInfoFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyReturnListActivity;

import dagger.Module;

public class BusJourneyReturnListModule {

    @Module(includes = BusJourneyReturnListModule_BusJourneyReturnListScreenModule_BusJourneyReturnListActivity.class)
    public abstract class BusJourneyReturnListScreenModule {

        @ActivityScope
        abstract BusJourneyReturnListActivity busJourneyReturnListActivity();
    }

    @Module(includes = BusJourneyReturnListModule_BusJourneyReturnFragmentModule_SeatSelectionDetailInfoFragment.class)
    public abstract class BusJourneyReturnFragmentModule {

        @FragmentScope
        abstract SeatSelectionDetailInfoFragment seatSelectionDetailInfoFragment();
    }

    /**
     * Empty body, so the activity subcomponent gets only the bindings that ActivityModule provides
     * for BusJourneyReturnListActivity.
     */
    @Module
    public static class BusJourneyReturnListActivityModule extends ActivityModule<BusJourneyReturnListActivity> {
    }

}
