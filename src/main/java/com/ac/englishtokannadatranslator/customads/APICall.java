/*
 * Declares two POST endpoints under BASEURLADS, each taking a raw request body and returning
 * untyped JSON, and builds a service that implements them.
 */
package com.ac.englishtokannadatranslator.customads;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class APICall {

    public static String BASEURLADS = "http://127.0.0.1:8080/";

    public interface ApiService {
        @POST("ads_setting")
        Call<JsonElement> setAdsSetting(@Body RequestBody body);

        @POST("hit_count")
        Call<JsonElement> setHitApp(@Body RequestBody body);
    }

    /**
     * A new Retrofit instance is built on every call and reads BASEURLADS at that moment, so
     * changing the static field affects only services created afterwards.
     */
    public static ApiService callAdssettingApiServices() {
        return new Retrofit.Builder()
                .baseUrl(BASEURLADS)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
