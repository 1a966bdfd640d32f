package com.cytavex.android.obiletpartnerapp.di;

import com.google.gson.Gson;
import com.cytavex.android.obiletpartnerapp.BuildConfig;
import com.cytavex.android.obiletpartnerapp.data.api.ApiService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide bindings: Gson and the networking stack. The application itself is bound by
 * AppComponent.Factory, and the other shared objects have @Inject constructors.
 */
@Module
public abstract class AppModule {

    /**
     * Names the server that takes every request in place of the BuildConfig hosts, e.g.
     * "http://127.0.0.1:43210/". Unset, requests go where BuildConfig points them.
     */
    public static final String SERVER_PROPERTY = "cytavex.server";

    @Provides
    @ApplicationScope
    static Gson gson() {
        return new Gson();
    }

    /**
     * The timeout is in milliseconds. Every request carries the JSON content type, and when the
     * server property is set its scheme, host and port replace the request's own, which covers
     * both API_URL and the absolute PARAMETER_URL.
     */
    @Provides
    @ApplicationScope
    static OkHttpClient okHttpClient() {
        long timeout = BuildConfig.NETWORKING_REQUEST_TIMEOUT;
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .header(BuildConfig.NETWORKING_API_REQUEST_CONTENT_TYPE_LABEL,
                                    BuildConfig.NETWORKING_API_REQUEST_CONTENT_TYPE_KEY);
                    String server = System.getProperty(SERVER_PROPERTY);
                    if (server != null && !server.isEmpty()) {
                        HttpUrl target = HttpUrl.get(server);
                        builder.url(request.url().newBuilder()
                                .scheme(target.scheme())
                                .host(target.host())
                                .port(target.port())
                                .build());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    @Provides
    @ApplicationScope
    static ApiService apiService(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.API_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
