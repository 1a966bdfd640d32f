package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.SeatSelectionDetailInfoFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Same shape as BusJourneyReturnListModule: the fragment module is a sibling of the activity
 * module, and the activity subcomponent lists both.
 */
public class BusJourneyListModule {

    @Module
    public abstract class BusJourneyListScreenModule {

        @ActivityScope
        @ContributesAndroidInjector(modules = {BusJourneyListActivityModule.class, BusJourneyListFragmentModule.class})
        abstract BusJourneyListActivity busJourneyListActivity();
    }

    /**
     * The journey detail bottom sheet is not injected itself, so its SeatSelectionDetailInfoFragment
     * page is injected by this activity.
     */
    @Module
    public abstract class BusJourneyListFragmentModule {

        @FragmentScope
        @ContributesAndroidInjector
        abstract SeatSelectionDetailInfoFragment seatSelectionDetailInfoFragment();
    }

    @Module
    public static class BusJourneyListActivityModule extends ActivityModule<BusJourneyListActivity> {
    }

}
