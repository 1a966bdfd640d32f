/*
 * Holds the Dagger wiring of the sign-up screen. SignupScreenModule contributes an injector
 * subcomponent for SignupActivity, which installs SignupActivityModule and so whatever
 * ActivityModule provides for that activity.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.SignupActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Plain holder class for the sign-up screen's Dagger modules.
 */
public class SignupModule {

    /**
     * Included from ScreenModule.
     */
    @Module
    public abstract class SignupScreenModule {

        /**
         * Each ActivityScope binding gets one instance per SignupActivity.
         */
        @ActivityScope
        @ContributesAndroidInjector(modules = SignupActivityModule.class)
        abstract SignupActivity signupActivity();
    }

    @Module
    public static class SignupActivityModule extends ActivityModule<SignupActivity> {
    }
}
