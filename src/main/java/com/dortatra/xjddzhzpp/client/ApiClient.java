package com.dortatra.xjddzhzpp.client;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. ApiService calls pass the full address of their endpoint, so the
 * base address only completes the builder.
 */
public class ApiClient {
    private static ApiClient instance;
    /**
     * Public and not final so that tests can swap in a Retrofit that sends to their own server.
     */
    public Retrofit retrofit;

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads asking first still share one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
}
