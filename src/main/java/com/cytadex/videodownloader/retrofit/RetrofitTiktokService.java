/*
 * Declares one suspend GET to the TikTok host's "api/" path that returns decoded video data.
 */
package com.cytadex.videodownloader.retrofit;

import androidx.annotation.Keep;

import com.cytadex.videodownloader.retrofit.tiktokModel.TiktokGetModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

@Keep
public interface RetrofitTiktokService {
    /**
     * The link is URL-encoded into the url parameter, so "?" becomes %3F.
     */
    @GET("api/")
    Object getTiktokData(@Header("User-Agent") String userAgent, @Query("url")String videoTiktokUrl, Continuation<? super TiktokGetModel> continuation);
}
