package com.cytavex.android.obiletpartnerapp.presentation.screen.home;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.PopupDialog;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog.FindBusStationDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.AccountFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.ChangePasswordFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.CorporateFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.FindTicketsFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.LoginFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.MemberDetailFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SearchBusFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SupportLineFragment;

import dagger.Module;

/**
 * Plain holder class. The Dagger modules for the home screen are the nested types below.
 */
public class HomeModule {

    /**
     * Included from ScreenModule. This is how HomeActivity gets its activity-scoped injection.
     */
    @Module
    public abstract class HomeScreenModule {

        @ActivityScope
        abstract HomeActivity homeActivity();

    }

    /**
     * Bindings for HomeActivity, on top of the shared bindings inherited from ActivityModule.
     */
    @Module
    public static class HomeActivityModule extends ActivityModule<HomeActivity> {

        /**
         * Each entry is a fragment or dialog that HomeActivity can host. Anything created there
         * without being listed here has no fragment-scoped injector.
         */
        @Module
        public abstract class HomeFragmentsModule {

            @FragmentScope
            abstract SearchBusFragment searchBusFragment();

            @FragmentScope
            abstract LoginFragment loginFragment();

            @FragmentScope
            abstract AccountFragment accountFragment();

            @FragmentScope
            abstract SupportLineFragment supportLineFragment();

            @FragmentScope
            abstract FindTicketsFragment findTicketsFragment();

            @FragmentScope
            abstract CorporateFragment corporateFragment();

            @FragmentScope
            abstract ChangePasswordFragment changePasswordFragment();

            @FragmentScope
            abstract MemberDetailFragment memberDetailFragment();
            
            /**
             * Listed because HomeActivity.openPopup creates a PopupDialog. Its injector wiring is
             * in HomeModule_HomeActivityModule_HomeFragmentsModule_PopupDialog.
             */
            @FragmentScope
            abstract PopupDialog popupDialog();

            @FragmentScope
            abstract FindBusStationDialogFragment findBusStationDialogFragment();

        }

    }

}
