/*
 * Builds and caches the app's three Retrofit clients (the video API, the TikTok host and
 * Instagram) and the service proxies made from them. The first two base URLs come from JVM system
 * properties read once during class initialization, so setting a property later has no effect.
 * Each Retrofit and each service sits in a kotlin Lazy that is computed on its first getValue and
 * reused afterwards. The static provide methods delegate to the create and get methods, and the
 * get methods reach the cached Retrofit through INSTANCE.
 */
package com.cytadex.videodownloader.retrofit;

import app.actions.ProviderFactory;

import androidx.annotation.Keep;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public final class RetrofitClient {

    /**
     * This is created before the URL fields below are assigned, which is harmless: the constructor
     * does nothing, and the URLs are only read when a Lazy is first evaluated.
     */
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    private RetrofitClient() {
    }

    // The stand-in server (tests, start command) sets these properties; the real hosts otherwise.
    private static final String BASE_URL = System.getProperty("videodownloader.api.url", "https://videos.example/api/");
    /**
     * Retrofit rejects a base URL that does not end in "/", so an overriding property must keep
     * the trailing slash. Relative paths such as "api/" are appended to it.
     */
    private static final String BASE_URL_TIKTOK = System.getProperty("videodownloader.tikwm.url", "https://www.tikwm.com/");
    // The video API's Authorization header (empty when the setting is not given).
    public static final String AUTHORIZATION = System.getProperty("videodownloader.api.authorization", "");
    private static final String BASE_URL_INSTAGRAM = "https://www.instagram.com/";

    /**
     * LazyKt.lazy's default mode synchronizes the first evaluation, so concurrent callers share
     * one instance.
     */
    private static final Lazy retrofitLazy = LazyKt.lazy(new ProviderFactory(3));

    private static final Lazy retrofitTiktokLazy = LazyKt.lazy(new ProviderFactory(4));

    private static final Lazy retrofitInstagramLazy = LazyKt.lazy(new ProviderFactory(5));

    /**
     * Each service Lazy holds one proxy, while the static get methods below call create again on
     * every call against the same cached Retrofit.
     */
    private static final Lazy retrofitServiceLazy = LazyKt.lazy(new ProviderFactory(6));

    private static final Lazy retrofitTiktokServiceLazy = LazyKt.lazy(new ProviderFactory(7));

    private static final Lazy retrofitInstagramServiceLazy = LazyKt.lazy(new ProviderFactory(8));

    // Entry points used by the lazy initializers
    public static RetrofitInstagramService provideInstagramService() {
        return getInstagramService();
    }

    public static RetrofitService provideService() {
        return getDefaultService();
    }

    public static Retrofit provideInstagramRetrofit() {
        return createInstagramRetrofit();
    }

    public static RetrofitTiktokService provideTiktokService() {
        return getTiktokService();
    }

    public static Retrofit provideTiktokRetrofit() {
        return createTiktokRetrofit();
    }

    public static Retrofit provideRetrofit() {
        return createRetrofit();
    }

    private final Retrofit getRetrofit() {
        return (Retrofit) retrofitLazy.getValue();
    }

    private final Retrofit getRetrofitTiktok() {
        return (Retrofit) retrofitTiktokLazy.getValue();
    }

    private final Retrofit getRetrofitInstagram() {
        return (Retrofit) retrofitInstagramLazy.getValue();
    }

    public final RetrofitService getRetrofitService() {
        return (RetrofitService) retrofitServiceLazy.getValue();
    }

    public final RetrofitTiktokService getRetrofitTiktokService() {
        return (RetrofitTiktokService) retrofitTiktokServiceLazy.getValue();
    }

    public final RetrofitInstagramService getRetrofitInstagramService() {
        return (RetrofitInstagramService) retrofitInstagramServiceLazy.getValue();
    }

    public static final Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static final Retrofit createTiktokRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL_TIKTOK)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static final Retrofit createInstagramRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL_INSTAGRAM)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Reading getRetrofit forces retrofitLazy, so the first call builds the client with the
     * BASE_URL captured at class initialization.
     */
    public static final RetrofitService getDefaultService() {
        return INSTANCE.getRetrofit().create(RetrofitService.class);
    }

    public static final RetrofitTiktokService getTiktokService() {
        return INSTANCE.getRetrofitTiktok().create(RetrofitTiktokService.class);
    }

    public static final RetrofitInstagramService getInstagramService() {
        return INSTANCE.getRetrofitInstagram().create(RetrofitInstagramService.class);
    }
}
