/*
 * Makes the two startup requests for the splash screen and keeps the LiveData holders it observes
 * for their results. Each request method starts an API call on the IO scheduler and switches to
 * the UI scheduler for the result. It then writes the result into its holder and sends any error
 * to the inherited error handler. The no-argument getParams and busStations only hand out the
 * holders; callers observe them and then trigger the matching request.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.splash.viewmodel;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.data.api.ClientApiService;
import com.cytavex.android.obiletpartnerapp.data.executor.IoThreadScheduler;
import com.cytavex.android.obiletpartnerapp.data.executor.UiThreadScheduler;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.ParameterResponse;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexLiveDataHolder;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;

import java.util.List;

import javax.inject.Inject;

public class SplashViewModel extends CytavexViewModel {

    private final IoThreadScheduler executionThread;
    private final UiThreadScheduler postExecutionThread;
    CytavexLiveDataHolder<List<BusStation>> busStationsLiveData = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<ParameterResponse> params = new CytavexLiveDataHolder<>();

    @Inject
    public SplashViewModel(CytavexApplication application, ClientApiService apiService,
                           IoThreadScheduler executionThread,
                           UiThreadScheduler postExecutionThread) {
        super(application, apiService);
        this.executionThread = executionThread;
        this.postExecutionThread = postExecutionThread;
    }

    public CytavexLiveDataHolder<ParameterResponse> getParams() {
        return params;
    }

    public CytavexLiveDataHolder<List<BusStation>> busStations() {
        return busStationsLiveData;
    }

    /**
     * The subscription is added to the inherited disposables so it can be cleared together with
     * the view model; each call adds another subscription rather than replacing an earlier one.
     */
    public void getBusStations(CytavexRequestModel request) {
        disposables.add(apiService
                .getBusStations(request)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(data -> {
                    busStationsLiveData.setValue(data);
                }, this::error));
    }

    /**
     * Same pipeline as getBusStations, but the endpoint is the full URL given by the caller rather
     * than a request model.
     */
    public void getParams(String url) {
        disposables.add(apiService
                .getParameters(url)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(data -> {
                    params.setValue(data);
                }, this::error));
    }
}
