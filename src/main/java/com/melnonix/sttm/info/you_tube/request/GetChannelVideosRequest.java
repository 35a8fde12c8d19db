/*
 * Holds the parameters for one page of a channel search and turns them into a Retrofit call
 * through the shared YouTube service. It asks for snippet parts ordered by date.
 */
package com.melnonix.sttm.info.you_tube.request;

import com.melnonix.sttm.info.you_tube.YouTubeNetworkHelper;
import com.melnonix.sttm.info.you_tube.model.Channel;
import com.melnonix.sttm.network.BaseRequest;

import retrofit2.Call;

public class GetChannelVideosRequest extends BaseRequest<Channel> {


    String channelId;
    String key;
    String nextPageToken;
    int maxResult;
    String search;

    public GetChannelVideosRequest(String channelId, String key, String nextPageToken, int maxResult, String search) {
        this.channelId = channelId;
        this.key = key;
        this.nextPageToken = nextPageToken;
        this.maxResult = maxResult;
        // The search text is appended after a fixed prefix, so "kirtan" becomes "Smart Sikhi |
        // Shareit kirtan", and a null search gives the prefix followed by "null".
        this.search = "Smart Sikhi | Shareit " + search;
    }

    @Override
    public Call<Channel> getCall() {

        // This only builds the call; nothing is sent until the caller executes or enqueues it.
        Call<Channel> getYouTubeVideos = YouTubeNetworkHelper.getInstance().getYouTubeService().getYouTubeVideos
                ("snippet", channelId, key, maxResult, nextPageToken, search, "date");

        return getYouTubeVideos;
    }





}
