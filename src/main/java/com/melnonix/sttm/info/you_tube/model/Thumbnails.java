package com.melnonix.sttm.info.you_tube.model;

/**
 * The thumbnails of a video; only the high resolution one is used.
 */
public class Thumbnails {

    private Thumbnail high;

    public Thumbnail getHigh() {
        return high;
    }

    public static class Thumbnail {
        private String url;
        private Integer width;
        private Integer height;

        public String getUrl() {
            return url;
        }

        public Integer getWidth() {
            return width;
        }

        public Integer getHeight() {
            return height;
        }
    }
}
