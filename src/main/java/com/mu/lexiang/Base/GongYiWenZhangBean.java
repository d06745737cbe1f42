package com.mu.lexiang.Base;

import java.io.Serializable;

/**
 * One craft article. Passed whole to GongYiWenZhangActivity as the "DATA" extra.
 */
public class GongYiWenZhangBean implements Serializable {
    private String title;
    private String source;
    // publish time, epoch seconds as text (see DateUtils.gettimes)
    private String time;
    private String imageurl;
    // article html
    private String body;

    public GongYiWenZhangBean(String title, String source, String time, String imageurl, String body) {
        this.title = title;
        this.source = source;
        this.time = time;
        this.imageurl = imageurl;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getBody() {
        return body;
    }
}
