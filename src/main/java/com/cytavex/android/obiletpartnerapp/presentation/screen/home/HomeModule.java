/*
 * Sets up dependency injection for the home screen. One activity-scoped injector is declared for
 * HomeActivity, and its subcomponent installs the activity module and a fragments module. The
 * fragments module contributes a fragment-scoped injector for each home page and dialog. The
 * PopupDialog injector is not created by an annotation here but comes from an included module
 * keyed on PopupDialog, so every type hosted by the home activity is injected from the same
 * activity subcomponent.
 */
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
import dagger.android.ContributesAndroidInjector;

/**
 * Plain holder class; Dagger uses only its nested modules.
 */
public class HomeModule {

    @Module
    public abstract class HomeScreenModule {

        /**
         * The listed modules are installed in the HomeActivity subcomponent, so the fragments
         * contributed there become its children and can use its activity-scoped bindings.
         */
        @ActivityScope
        @ContributesAndroidInjector(modules = {HomeActivityModule.class, HomeActivityModule.HomeFragmentsModule.class})
        abstract HomeActivity homeActivity();

    }

    /**
     * Supplies HomeActivity-specific bindings through the shared ActivityModule base, typed to
     * HomeActivity.
     */
    @Module
    public static class HomeActivityModule extends ActivityModule<HomeActivity> {

        /**
         * Fragments injected through these entries get subcomponents nested under the HomeActivity
         * subcomponent; the include adds the PopupDialog injector that the annotation-free entry
         * below does not create.
         */
        @Module(includes = HomeModule_HomeActivityModule_HomeFragmentsModule_PopupDialog.class)
        public abstract class HomeFragmentsModule {

            /**
             * Each fragment gets its own fragment-scoped subcomponent, so scoped bindings are
             * shared within one fragment instance but not across fragments.
             */
            @FragmentScope
            @ContributesAndroidInjector
            abstract SearchBusFragment searchBusFragment();

            @FragmentScope
            @ContributesAndroidInjector
            abstract LoginFragment loginFragment();

            @FragmentScope
            @ContributesAndroidInjector
            abstract AccountFragment accountFragment();

            @FragmentScope
            @ContributesAndroidInjector
            abstract SupportLineFragment supportLineFragment();

            @FragmentScope
            @ContributesAndroidInjector
            abstract FindTicketsFragment findTicketsFragment();

            @FragmentScope
            @ContributesAndroidInjector
            abstract CorporateFragment corporateFragment();

            @FragmentScope
            @ContributesAndroidInjector
            abstract ChangePasswordFragment changePasswordFragment();

            @FragmentScope
            @ContributesAndroidInjector
            abstract MemberDetailFragment memberDetailFragment();
            
            /**
             * Carries only the scope, because the injector for PopupDialog is registered by the
             * included module.
             */
            @FragmentScope
            abstract PopupDialog popupDialog();

            @FragmentScope
            @ContributesAndroidInjector
            abstract FindBusStationDialogFragment findBusStationDialogFragment();

        }

    }

}
