/*
 * Gson fills these classes by field name, since there are no annotations. Renaming id, snippet,
 * videoId or any Snippet field stops it from being read.
 */
package com.melnonix.sttm.info.you_tube.model;

/**
 * One search result: the video id and its snippet.
 */
public class Item {

    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    /**
     * The result's id is read as an object, and only its videoId is kept.
     */
    public static class Id {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet {
        /**
         * publishedAt stays the raw string from the response and is not parsed into a date.
         */
        private String publishedAt;
        private String title;
        private String description;
        private Thumbnails thumbnails;

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }
}
