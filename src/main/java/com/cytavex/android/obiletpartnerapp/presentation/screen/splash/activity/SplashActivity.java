/*
 * Launch screen that loads startup data into the shared session and then opens the home screen.
 * onCreate asks the view model for the parameters. When they arrive it stores them, sets the
 * application base URL and requests the bus station list with the session ID. When the stations
 * arrive they are sorted into the departure list and the arrival list is reset to empty.
 * HomeActivity is then started and this screen finishes, while the country list is filled
 * separately from remote config.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.Countries;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.BusStationsComparator;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.viewmodel.SplashViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.viewmodel.SplashViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

public class SplashActivity extends CytavexActivity {

    SplashViewModel splashViewModel;

    @Inject
    SplashViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders gives this activity the same SplashViewModel across configuration
        // changes, building it with the injected factory only the first time.
        splashViewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);
        attachViewModel(splashViewModel);

        String url = "https://www.params-host.example/mb/api/API_KEY_PLACEHOLDER/data";
        splashViewModel.getParams(url);

        // Remote config fetch runs independently of the params and stations chain, and navigation
        // never waits for it, so session.countries may still be unset when HomeActivity opens.
        // A fetched config is activated before it is read, else the defaults are read; while
        // neither is in, the key reads empty and the countries stay unset.
        session.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            String countriesJson = session.mFirebaseRemoteConfig.getString("countries");
            Countries[] countries = gson.fromJson(countriesJson, Countries[].class);
            if (countries != null) {
                session.countries = Arrays.asList(countries);
            }
        });

        // The stations request is sent only from inside this observer, after the params and base
        // URL are stored, so the stations call always follows the params call.
        splashViewModel.getParams().observe(this, parameterResponse -> {
            session.params = parameterResponse;
            CytavexApplication.baseUrl = parameterResponse.data.sys.base;
            CytavexRequestModel<Object> request = new CytavexRequestModel<>
                    ("stations.list", session.sessionID);
            splashViewModel.getBusStations(request);
            splashViewModel.busStations().observe(this, busStations -> {
                Collections.sort(busStations, new BusStationsComparator());
                session.departureBusStations = busStations;
                session.arrivalBusStations = new ArrayList<>();
                // finish() takes the splash screen off the back stack, so pressing Back on the
                // home screen does not return here.
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            });
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }
}
