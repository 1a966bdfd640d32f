package com.cytavex.android.obiletpartnerapp.presentation.screen.splash;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Plain holder class. The splash screen hosts no injected fragments, so it has no fragment module.
 */
public class SplashModule {

    /**
     * Included from ScreenModule. The activity subcomponent gets SplashActivityModule.
     */
    @Module
    public abstract class SplashScreenModule {

        @ActivityScope
        @ContributesAndroidInjector(modules = SplashActivityModule.class)
        abstract SplashActivity splashActivity();
    }

    @Module
    public static class SplashActivityModule extends ActivityModule<SplashActivity> {
    }
}
