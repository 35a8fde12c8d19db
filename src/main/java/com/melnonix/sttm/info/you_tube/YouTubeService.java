/*
 * Retrofit interface for one GET request to the search endpoint, relative to the client's base
 * URL. Each argument is sent as a query parameter, and the response body is mapped to a Channel.
 */
package com.melnonix.sttm.info.you_tube;

import com.melnonix.sttm.info.you_tube.model.Channel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YouTubeService {
    @GET("search/")
    Call<Channel> getYouTubeVideos(@Query("part") String part, @Query("channelId") String channelId,
                                   @Query("key") String key, @Query("maxResults") int maxResults,
                                   @Query("pageToken") String pageToken, @Query("q") String query, @Query("order") String order);
}
