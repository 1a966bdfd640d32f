package com.cytavex.android.obiletpartnerapp.presentation.screen.webview;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.activity.ActivityModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Plain holder class. The web view screen injects only what CytavexActivity declares.
 */
public class WebViewModule {

    /**
     * Included from ScreenModule.
     */
    @Module
    public abstract class WebViewScreenModule {

        @ActivityScope
        @ContributesAndroidInjector(modules = WebViewActivityModule.class)
        abstract WebViewActivity webViewActivity();
    }

    @Module
    public static class WebViewActivityModule extends ActivityModule<WebViewActivity> {
    }
}
