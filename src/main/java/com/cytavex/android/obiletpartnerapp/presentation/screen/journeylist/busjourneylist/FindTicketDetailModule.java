/*
 * Groups the injection declarations for the ticket detail screen. One module brings in the
 * activity's registration. A fragment module nested in the activity module registers
 * BuyTicketFromResDialogFragment for that activity's subcomponent.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.FindTicketDetailActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.BuyTicketFromResDialogFragment;

import dagger.Module;

public class FindTicketDetailModule {

    @Module(includes = FindTicketDetailModule_FindTicketDetailScreenModule_FindTicketDetailActivity.class)
    public abstract class FindTicketDetailScreenModule {

        @ActivityScope
        abstract FindTicketDetailActivity findTicketDetailActivity();
    }

    /**
     * FindTicketDetailActivitySubcomponent installs this module alongside its nested fragment
     * module; its bindings come from ActivityModule.
     */
    @Module
    public static class FindTicketDetailActivityModule extends ActivityModule<FindTicketDetailActivity> {

        /**
         * Registers the dialog fragment here as a third, separate subcomponent, independent of
         * those under the two payment screens.
         */
        @Module(includes = FindTicketDetailModule_FindTicketDetailActivityModule_FindTicketDetailFragmentModule_BuyTicketFromResDialogFragment.class)
        public abstract class FindTicketDetailFragmentModule {

            @FragmentScope
            abstract BuyTicketFromResDialogFragment buyTicketFromResDialogFragment();

        }

    }

}
