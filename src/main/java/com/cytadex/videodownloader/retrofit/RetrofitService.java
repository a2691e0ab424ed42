/*
 * Declares the suspend endpoints of the video API, resolved against RetrofitClient's BASE_URL:
 * paged video and category listings, a status call by video id, and POSTs that fetch Vimeo and
 * Dailymotion download data. Each one takes the Authorization header value as its first argument.
 */
package com.cytadex.videodownloader.retrofit;

import androidx.annotation.Keep;

import com.cytadex.videodownloader.retrofit.dailymotionModel.DailymotionBodyModel;
import com.cytadex.videodownloader.retrofit.dailymotionModel.DailymotionGetModel;
import com.cytadex.videodownloader.retrofit.videosModel.GetVideosCategoryModel;
import com.cytadex.videodownloader.retrofit.videosModel.GetVideosModel;
import com.cytadex.videodownloader.retrofit.vimeoModel.VimeoBodyModel;
import com.cytadex.videodownloader.retrofit.vimeoModel.VimeoGetModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Keep
public interface RetrofitService {

    /**
     * These methods return the decoded body rather than a Response, so a non-2xx reply surfaces as
     * an HttpException from the suspended call. The pagination int is sent as its decimal text.
     */
    @GET("videos")
    Object getAllVideosData(@Header("Authorization") String authToken, @Query("pagination") int pagination, Continuation<? super GetVideosModel> continuation);

    /**
     * A null v_type is left out of the query, which makes the request the same as
     * getAllVideosData.
     */
    @GET("videos")
    Object getVideosByVideoType(@Header("Authorization") String authToken, @Query("pagination") int pagination, @Query("v_type") String v_type, Continuation<? super GetVideosModel> continuation);

    @GET("videos/latest")
    Object getVideosLatest(@Header("Authorization") String authToken, @Query("pagination") int pagination, Continuation<? super GetVideosModel> continuation);

    @GET("categories")
    Object getVideosCategory(@Header("Authorization") String authToken, @Query("pagination") int pagination, Continuation<? super GetVideosCategoryModel> continuation);
    @GET("videos")
    Object getVideosByCategory(@Header("Authorization") String authToken, @Query("pagination") int pagination, @Query("category_id") int category_id, Continuation<? super GetVideosModel> continuation);

    /**
     * The reply body is ignored, because declaring Unit makes Retrofit skip decoding it.
     */
    @GET("videos/status")
    Object deleteInValidVideo(@Header("Authorization") String authToken, @Query("id") int videoId, Continuation<? super Unit> continuation);

    /**
     * The Gson converter serializes the body object to JSON.
     */
    @POST("download/vimeo")
    Object getVimeoData(@Header("Authorization") String authToken, @Body VimeoBodyModel vimeoData, Continuation<? super VimeoGetModel> continuation);

    @POST("download/dailymotion")
    Object getDailymotionData(@Header("Authorization") String authToken, @Body DailymotionBodyModel dailymotionData, Continuation<? super DailymotionGetModel> continuation);
}
