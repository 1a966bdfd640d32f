/*
 * Holds the Dagger wiring of the forgotten-password screen. ForgetPasswordScreenModule contributes
 * an injector subcomponent for ForgetPasswordActivity, and that subcomponent installs
 * ForgetPasswordActivityModule, so it gets whatever ActivityModule provides, typed to this
 * activity.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ForgetPasswordActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Plain holder class for the forgotten-password screen's Dagger modules.
 */
public class ForgetPasswordModule {

    /**
     * Included from ScreenModule.
     */
    @Module
    public abstract class ForgetPasswordScreenModule {

        /**
         * Bindings scoped with ActivityScope in the generated subcomponent exist once per activity
         * instance.
         */
        @ActivityScope
        @ContributesAndroidInjector(modules = ForgetPasswordActivityModule.class)
        abstract ForgetPasswordActivity forgetPasswordActivity();
    }

    @Module
    public static class ForgetPasswordActivityModule extends ActivityModule<ForgetPasswordActivity> {
    }
}
