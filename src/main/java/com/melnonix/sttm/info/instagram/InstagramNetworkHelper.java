/*
 * Builds a single Retrofit client for the Instagram endpoints the first time it is asked for, with
 * Gson turning JSON bodies into model objects. Every caller then shares its one InstagramService.
 */
package com.melnonix.sttm.info.instagram;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service for the Instagram API v1.
 */
public class InstagramNetworkHelper {

    /**
     * Retrofit requires the base URL to end with a slash. The relative paths in InstagramService
     * resolve under it.
     */
    private static final String BASE_URL = "https://api.instagram.com/v1/";

    private static InstagramNetworkHelper instance;

    private final InstagramService instagramService;

    private InstagramNetworkHelper() {
        instagramService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InstagramService.class);
    }

    /**
     * Synchronized so that two threads making the first call cannot build two clients. Later calls
     * return the same instance.
     */
    public static synchronized InstagramNetworkHelper getInstance() {
        if (instance == null) {
            instance = new InstagramNetworkHelper();
        }
        return instance;
    }

    public InstagramService getInstagramService() {
        return instagramService;
    }
}
