package com.melnonix.sttm.info.you_tube.model;

import java.util.List;

/**
 * One page of a YouTube search response.
 */
public class Channel {

    private String nextPageToken;
    private List<Item> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<Item> getItems() {
        return items;
    }
}
