package com.cytavex.android.obiletpartnerapp.di;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.presentation.screen.ScreenModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The application component. ScreenModule reaches every activity injector, and each activity
 * subcomponent reaches its fragment injectors, so nothing else is listed here.
 */
@ApplicationScope
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ScreenModule.class})
public interface AppComponent extends AndroidInjector<CytavexApplication> {

    /**
     * The application passed to create() is bound in the graph, so view models can take it.
     */
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<CytavexApplication> {
    }
}
