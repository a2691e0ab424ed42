/*
 * Declares one suspend call that fetches Instagram data from a caller-given URL with a chosen
 * User-Agent.
 */
package com.cytadex.videodownloader.retrofit;

import androidx.annotation.Keep;

import com.cytadex.videodownloader.retrofit.instagramModel.GetInstagramData;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

@Keep
public interface RetrofitInstagramService {
    @GET
    Object getInstaData(@Header("User-Agent") String userAgent, @Url String urlStr, Continuation<? super Response<GetInstagramData>> continuation);
}
