package com.mu.lexiang.Base;

/**
 * One comment under a video: author name and text. The callers pass no avatar (image is null).
 */
public class PingLunBean {
    private String name;
    private String content;

    public PingLunBean(String name, String content, String image) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
