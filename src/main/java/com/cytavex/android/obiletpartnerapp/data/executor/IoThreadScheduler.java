/*
 * Wraps RxJava's shared io scheduler in an object that the application graph builds once and
 * injects.
 */
package com.cytavex.android.obiletpartnerapp.data.executor;

import com.cytavex.android.obiletpartnerapp.di.ApplicationScope;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler requests run on, used with subscribeOn.
 */
@ApplicationScope
public class IoThreadScheduler {

    @Inject
    public IoThreadScheduler() {
    }

    public Scheduler getScheduler() {
        // Each call returns RxJava's one shared io scheduler, not a new thread pool.
        return Schedulers.io();
    }
}
