/*
 * Groups the injection declarations for the bus payment result screen. These are its activity
 * registration plus a fragment module. The activity's subcomponent installs that fragment module
 * to give BuyTicketFromResDialogFragment its own injector there.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusPaymentResultActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.BuyTicketFromResDialogFragment;

import dagger.Module;

public class BusJourneyPaymentResultModule {

    @Module(includes = BusJourneyPaymentResultModule_BusPaymentResultScreenModule_BusPaymentResultActivity.class)
    public abstract class BusPaymentResultScreenModule {

        @ActivityScope
        abstract BusPaymentResultActivity busPaymentResultActivity();
    }

    /**
     * Shares its simple name with the nested module in BusJourneyPaymentModule but is a separate
     * class typed to BusPaymentResultActivity. The result subcomponent refers to it through
     * BusJourneyPaymentResultModule.
     */
    @Module
    public static class BusJourneyPaymentActivityModule extends ActivityModule<BusPaymentResultActivity> {

        @Module(includes = BusJourneyPaymentResultModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment.class)
        public abstract class BusJourneyPaymentFragmentModule {

            @FragmentScope
            abstract BuyTicketFromResDialogFragment buyTicketFromResDialogFragment();

        }

    }

}
