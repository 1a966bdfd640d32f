/*
 * Groups the injection declarations for the bus journey payment screen. One module pulls in the
 * activity's subcomponent registration. A second module is installed by that subcomponent and
 * brings in registrations for three fragments. Their subcomponents therefore become children of
 * the activity subcomponent and can use its bindings.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.BuyTicketFromResDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.CytavexWebviewFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.SelectCitizenDailogFragment;

import dagger.Module;

public class BusJourneyPaymentModule {

    /**
     * Installing this module in a parent component adds, through the included module, the
     * activity's injector factory keyed by BusJourneyPaymentActivity.class.
     */
    @Module(includes = BusJourneyPaymentModule_BusJourneyPaymentScreenModule_BusJourneyPaymentActivity.class)
    public abstract class BusJourneyPaymentScreenModule {

        @ActivityScope
        abstract BusJourneyPaymentActivity busJourneyPaymentActivity();
    }

    /**
     * BusJourneyPaymentActivitySubcomponent installs this module and its nested fragment module,
     * so the ActivityModule bindings are visible to the fragment subcomponents below it.
     */
    @Module
    public static class BusJourneyPaymentActivityModule extends ActivityModule<BusJourneyPaymentActivity> {

        /**
         * Each included module adds one fragment's injector factory to this activity's map.
         * BuyTicketFromResDialogFragment is registered the same way under two other activity
         * subcomponents, each with its own map.
         */
        @Module(includes = {BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_SelectCitizenDailogFragment.class,
                BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_CytavexWebviewFragment.class,
                BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment.class})
        public abstract class BusJourneyPaymentFragmentModule {

            @FragmentScope
            abstract SelectCitizenDailogFragment selectCitizenDailogFragment();

            @FragmentScope
            abstract CytavexWebviewFragment cytavexWebviewFragment();

            @FragmentScope
            abstract BuyTicketFromResDialogFragment buyTicketFromResDialogFragment();
        }

    }
}
