/*
 * Exercises ClientApiService over a Retrofit ApiService pointed at a local MockWebServer, so each
 * test controls the exact reply body. The service is built with a NetworkUtils on the Robolectric
 * application, which lets one test take the network away through the shadow ConnectivityManager.
 * Results are read by subscribing a TestSubscriber and waiting for the Flowable to end. Items are
 * passed on, an error envelope or missing data becomes an ApiException, and no network gives a
 * NetworkConnectionException without contacting the server.
 */
package com.cytavex.android.obiletpartnerapp.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.data.exception.ApiException;
import com.cytavex.android.obiletpartnerapp.data.exception.NetworkConnectionException;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.util.NetworkUtils;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/* ClientApiService's answers: the server's data, its error message, missing data, and no connection. */
@RunWith(RobolectricTestRunner.class)
public class ClientApiServiceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private CytavexApplication application;
    private ClientApiService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        application = (CytavexApplication) RuntimeEnvironment.getApplication();
        // Retrofit uses Gson for bodies and the RxJava2 adapter, so ApiService methods can return
        // reactive types.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        service = new ClientApiService(apiService, new NetworkUtils(application));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Subscribes and blocks for up to ten seconds until the Flowable completes or fails; if it
     * does neither, the assertions made later on the subscriber fail.
     */
    private static <T> TestSubscriber<T> await(Flowable<T> flowable) {
        TestSubscriber<T> subscriber = flowable.test();
        subscriber.awaitDone(10, TimeUnit.SECONDS);
        return subscriber;
    }

    private CytavexRequestModel stations() {
        // Every test asks for the station list with the same session value.
        return new CytavexRequestModel(ApiConstant.STATION_LIST, "042137");
    }

    @Test
    public void itemsOfTheAnswerArePassedOn() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"error\":null,\"data\":{\"items\":[{\"id\":\"34\",\"name\":\"İstanbul\"}]}}"));
        // The single item is passed on with its id intact.
        await(service.getBusStations(stations())).assertNoErrors().assertValue(list -> "34".equals(list.get(0).id));
        // The request body must carry the method as "stations.list" and the session value given to
        // the request model.
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"method\":\"stations.list\"") && body.contains("\"session\":\"042137\""));
    }

    @Test
    public void errorEnvelopeGivesApiExceptionWithServerMessage() {
        // A non-null error object with null data becomes an ApiException that carries the server's
        // message unchanged.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"message\":\"Sefer bulunamadı.\"},\"data\":null}"));
        await(service.getBusStations(stations()))
                .assertError(e -> e instanceof ApiException && "Sefer bulunamadı.".equals(e.getMessage()));
    }

    @Test
    public void missingDataGivesApiException() {
        // An envelope with no error but an empty data object, lacking items, still fails with
        // ApiException.
        server.enqueue(new MockResponse().setBody("{\"error\":null,\"data\":{}}"));
        await(service.getBusStations(stations())).assertError(ApiException.class);
    }

    @Test
    public void offlineGivesNetworkConnectionExceptionWithoutRequest() {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set, so NetworkUtils is expected to report the device offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        await(service.getBusStations(stations())).assertError(NetworkConnectionException.class);
        // A request count of zero shows that the connection check comes before any call is made.
        assertEquals(0, server.getRequestCount());
    }
}
