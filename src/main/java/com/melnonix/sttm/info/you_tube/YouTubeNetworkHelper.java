/*
 * Builds a single Retrofit client for the YouTube endpoints the first time it is asked for, with
 * Gson turning JSON bodies into model objects. Every caller then shares its one YouTubeService.
 */
package com.melnonix.sttm.info.you_tube;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service for the YouTube Data API v3.
 */
public class YouTubeNetworkHelper {

    /**
     * Retrofit requires the base URL to end with a slash. The relative paths in YouTubeService
     * resolve under it.
     */
    private static final String BASE_URL = "https://www.googleapis.com/youtube/v3/";

    private static YouTubeNetworkHelper instance;

    private final YouTubeService youTubeService;

    private YouTubeNetworkHelper() {
        youTubeService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(YouTubeService.class);
    }

    /**
     * Synchronized so that a race on the first call cannot build two clients.
     */
    public static synchronized YouTubeNetworkHelper getInstance() {
        if (instance == null) {
            instance = new YouTubeNetworkHelper();
        }
        return instance;
    }

    public YouTubeService getYouTubeService() {
        return youTubeService;
    }
}
