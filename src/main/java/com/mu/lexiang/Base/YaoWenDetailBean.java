package com.mu.lexiang.Base;

/**
 * Gson shape of the news detail reply: data{body,url_w,title,source,showtime}.
 */
public class YaoWenDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        // article html; url_w is loaded when it is empty
        private String body;
        private String url_w;
        private String title;
        private String source;
        private String showtime;

        public String getBody() {
            return body;
        }

        public String getUrl_w() {
            return url_w;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getShowtime() {
            return showtime;
        }
    }
}
