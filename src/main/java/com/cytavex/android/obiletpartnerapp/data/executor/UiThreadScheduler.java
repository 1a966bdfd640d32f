package com.cytavex.android.obiletpartnerapp.data.executor;

import com.cytavex.android.obiletpartnerapp.di.ApplicationScope;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler results are delivered on, used with observeOn; it is the Android main thread.
 */
@ApplicationScope
public class UiThreadScheduler {

    @Inject
    public UiThreadScheduler() {
    }

    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
