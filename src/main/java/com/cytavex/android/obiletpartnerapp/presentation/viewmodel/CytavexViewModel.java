package com.cytavex.android.obiletpartnerapp.presentation.viewmodel;

import androidx.lifecycle.AndroidViewModel;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.data.api.ClientApiService;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base view model. Subclasses put their request subscriptions in disposables, which are disposed
 * when the view model is cleared, and report the end of a request through done() or error().
 * Both streams are hot: a screen sees only what happens after it subscribes.
 */
public abstract class CytavexViewModel extends AndroidViewModel {

    protected final ClientApiService apiService;

    protected final CompositeDisposable disposables = new CompositeDisposable();

    private final PublishSubject<Boolean> ready = PublishSubject.create();

    private final PublishSubject<Throwable> errors = PublishSubject.create();

    public CytavexViewModel(CytavexApplication application, ClientApiService apiService) {
        super(application);
        this.apiService = apiService;
    }

    /**
     * Emits true when a request has finished, so the busy indicator can be hidden.
     */
    public Observable<Boolean> isReady() {
        return ready;
    }

    /**
     * Emits each failed request's error.
     */
    public Observable<Throwable> hasError() {
        return errors;
    }

    protected void done() {
        ready.onNext(true);
    }

    /**
     * A failed request is also finished, so ready is sent first and the indicator is gone before
     * the error alert shows.
     */
    protected void error(Throwable throwable) {
        ready.onNext(true);
        errors.onNext(throwable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
