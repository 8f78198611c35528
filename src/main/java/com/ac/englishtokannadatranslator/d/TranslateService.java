package com.ac.englishtokannadatranslator.d;

import com.google.gson.JsonElement;

import k.b;
import k.q.c;
import k.q.e_2;
import k.q.m;

import retrofit.t.f_2;
import retrofit.v.n;

/**
 * Retrofit service with two call shapes: one form-encoded request returning raw JSON, and one
 * callback-style request.
 */
public interface TranslateService {
    @e_2
    @m("translate_a/single")
    b<JsonElement> translate(
            @c("client") String client,
            @c("dt") String dt,
            @c("sl") String sourceLang,
            @c("tl") String targetLang,
            @c("q") String query);

    /**
     * Results come back through responseCallback rather than a return value.
     */
    void translate(@n("key") String key, @n("text") String text, @n("lang") String lang, retrofit.a<f_2> responseCallback);

}
