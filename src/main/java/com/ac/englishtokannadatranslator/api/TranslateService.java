/*
 * Retrofit interface for translation; the form-encoded POST sends client, dt, sl, tl and q fields
 * and returns the response body unparsed as a Gson JsonElement, which the caller must execute or
 * enqueue.
 */
package com.ac.englishtokannadatranslator.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit.client.Response;
import retrofit.http.Query;

public interface TranslateService {
    @FormUrlEncoded
    @POST("translate_a/single")
    Call<JsonElement> translate(
            @Field("client") String client,
            @Field("dt") String dt,
            @Field("sl") String sourceLang,
            @Field("tl") String targetLang,
            @Field("q") String query);

    /**
     * Callback-style variant: key, text and lang go as query parameters and the result arrives
     * through responseCallback.
     */
    void translate(@Query("key") String key, @Query("text") String text, @Query("lang") String lang, retrofit.Callback<Response> responseCallback);

}
