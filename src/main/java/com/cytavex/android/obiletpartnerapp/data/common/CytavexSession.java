/*
 * Holds shared, mutable state for a bus booking flow in public fields: searched and selected
 * stations, outbound and return journeys and passengers, price, login and member data, and web
 * view targets. Callers set and read these fields directly, and most start as null or false until
 * something assigns them. The constructor configures Firebase Remote Config. A six-digit session
 * id is drawn once for each instance.
 */
package com.cytavex.android.obiletpartnerapp.data.common;

import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetailsLayout;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.MemberDataModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.User;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.ParameterResponse;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.Countries;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.ResponseJourney;
import com.cytavex.android.obiletpartnerapp.di.ApplicationScope;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

@ApplicationScope
public class CytavexSession {
    /**
     * Writes into the private Bundle, so a later call with the same key replaces the earlier
     * value.
     */
    public void setString(String key, String value) {
        values.putString(key, value);
    }

    /**
     * Returns null when the key was never set, because Bundle.getString has no default here.
     */
    public String getString(String key) {
        return values.getString(key);
    }

    private Bundle values = new Bundle();
    public FirebaseRemoteConfig mFirebaseRemoteConfig;

    public ResponseJourney responseJourney;
    public boolean needNavigate;
    public boolean comeFromPopup;
    public String deviceID;
    /**
     * Field initializers run before the constructor body, so each instance gets its id at
     * creation; for example, a draw of 42 is formatted as "000042".
     */
    public String sessionID = getRandomNumberString();
    public List<BusStation> arrivalBusStations;
    public List<BusStation> departureBusStations;
    public List<Countries>  countries;

    public BusStation selectedFromWhereBusStation;
    public BusStation selectedToWhereBusStation;

    public List<Passenger> busPassengers;
    public List<Passenger> busReturnPassengers;
    public JourneyListParamResponse selectedBusJourney;
    public JourneyListParamResponse selectedReturnBusJourney;
    public BusJourneyDetailsLayout ticketResponse;
    /**
     * This is a boxed Double, so it stays null until assigned, and unboxing it before then throws.
     */
    public Double totalPrice;
    public Countries selectedCountry;
    public String language;
    public User userForContract;
    public String webViewUrl;
    public String webViewTitle;
    public ParameterResponse params;
    public boolean isPopupShowed;
    public MemberDataModel user;
    public String phone;

    public boolean isLogin;
    public boolean isReturnJourney;
    public boolean isTwoWay;
    public boolean isReturn;

    /**
     * Calendar is mutable, so any holder that changes this shared object changes it for every
     * reader.
     */
    public Calendar lastSearchedBusJourneyDate;
    public Calendar lastSearchedBusReturnJourneyDate;

    public JourneyListRequestParamsModel returnParamsModel;
    public JourneyListRequestParamsModel paramsModel;

    public ResponseJourney responseReturnJourney;

    public String lastSearchedOriginBusLocation;
    public String lastSearchedDestinationBusLocation;

    public boolean isReservation;

    @Inject
    public CytavexSession() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 3600 seconds lets fetches reach the server at most once an
        // hour; fetches made sooner are served from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        // Both calls return Tasks that are not awaited here, so values read right after
        // construction may not yet reflect these settings or the XML defaults.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    private String getRandomNumberString() {
        // It will generate 6 digit random Number.
        // from 0 to 999998
        Random rnd = new Random();
        int number = rnd.nextInt(999999);

        // this will pad the number to 6 digits.
        return String.format("%06d", number);
    }
}
