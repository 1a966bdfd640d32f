package com.cytavex.android.obiletpartnerapp;

import com.google.firebase.FirebaseApp;
import com.cytavex.android.obiletpartnerapp.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Application root. It builds the Dagger graph that injects every activity and fragment, and holds
 * the base address that server-relative links (slider and popup images, web pages) are joined to.
 */
public class CytavexApplication extends DaggerApplication {

    /**
     * The params' sys.base, set when the params arrive at the start; relative paths such as
     * "pages/x.html" are appended to it as they are.
     */
    public static String baseUrl;

    @Override
    public void onCreate() {
        // CytavexSession reads FirebaseRemoteConfig in its constructor, so the default FirebaseApp
        // must exist before the graph can build the session.
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
