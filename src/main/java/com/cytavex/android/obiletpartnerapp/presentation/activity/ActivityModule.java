package com.cytavex.android.obiletpartnerapp.presentation.activity;

import com.cytavex.android.obiletpartnerapp.presentation.presenter.AlertPresenter;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.IndicatorPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Shared bindings of every activity subcomponent, typed on its activity through T. The activity
 * instance is bound by its subcomponent builder (seedInstance), so the presenters are built for
 * that activity.
 */
@Module
public abstract class ActivityModule<T extends CytavexActivity> {

    @Provides
    public AlertPresenter provideAlertPresenter(T activity) {
        return new AlertPresenter(activity);
    }

    @Provides
    public IndicatorPresenter provideIndicatorPresenter(T activity) {
        return new IndicatorPresenter(activity);
    }
}
