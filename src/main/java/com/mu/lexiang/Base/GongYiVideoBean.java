/*
 * Holds one video's four text fields, set once through the constructor and read through getters;
 * there are no setters, so the values never change after construction.
 */
package com.mu.lexiang.Base;

/**
 * One craft video: title, video url, cover image url and source line.
 */
public class GongYiVideoBean {
    private String title;
    private String url;
    private String imageurl;
    private String source;

    /**
     * Arguments go in the order title, url, imageurl, source; swapping the two url strings would
     * still compile but load the wrong resource.
     */
    public GongYiVideoBean(String title, String url, String imageurl, String source) {
        this.title = title;
        this.url = url;
        this.imageurl = imageurl;
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getSource() {
        return source;
    }
}
