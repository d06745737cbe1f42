package com.mu.lexiang.Base;

/**
 * One comment under a video: author name, text and an optional avatar url.
 */
public class PingLunBean {
    private String name;
    private String content;
    private String image;

    public PingLunBean(String name, String content, String image) {
        this.name = name;
        this.content = content;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
