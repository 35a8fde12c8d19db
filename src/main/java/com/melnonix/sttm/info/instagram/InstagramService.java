/*
 * Retrofit interface for the recent-media request; the path is resolved against the client's base
 * URL, and each argument becomes a query parameter.
 */
package com.melnonix.sttm.info.instagram;

import com.melnonix.sttm.info.instagram.model.Instagram;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramService {

    @GET("users/self/media/recent/")
    Call<Instagram> getInstagram(@Query("access_token") String token, @Query("count") int count, @Query("max_id") String maxId
            , @Query("min_id") String minId);

}
