/*
 * Stores the token and paging arguments and builds the recent-media call from them whenever
 * getCall is asked.
 */
package com.melnonix.sttm.info.instagram.request;

import com.melnonix.sttm.info.instagram.InstagramNetworkHelper;
import com.melnonix.sttm.info.instagram.model.Instagram;
import com.melnonix.sttm.network.BaseRequest;

import retrofit2.Call;

public class InstagramRequest extends BaseRequest<Instagram> {

    String token;
    int count;
    String minId, maxId;

    public InstagramRequest(String token, int count, String minId, String maxId) {
        this.token = token;
        this.count = count;
        this.minId = minId;
        this.maxId = maxId;
    }

    @Override
    public Call<Instagram> getCall() {
        // The constructor takes minId before maxId, but the service expects maxId first. The order
        // here puts each id into its own query parameter.
        return InstagramNetworkHelper.getInstance().getInstagramService().getInstagram(token, count, maxId, minId);
    }

}
