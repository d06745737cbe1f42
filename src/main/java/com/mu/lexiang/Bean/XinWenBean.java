/*
 * Gson target for the headline reply: a result wrapper holds a status string and a list of news
 * rows, each with a title, date, link and up to three thumbnail urls. Field names must match the
 * JSON keys exactly, and a key the reply lacks leaves the field null.
 */
package com.mu.lexiang.Bean;

import java.util.List;

/**
 * Gson shape of the headline news reply: result{stat, data[]}.
 */
public class XinWenBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        // "1" on success
        private String stat;
        /**
         * Read this only after checking stat, since a failed reply may carry no list.
         */
        private List<DataBean> data;

        public String getStat() {
            return stat;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A missing thumbnail key leaves its getter returning null, so code that counts pictures
         * must test each of the three.
         */
        public static class DataBean {
            private String title;
            private String date;
            private String url;
            private String thumbnail_pic_s;
            private String thumbnail_pic_s02;
            private String thumbnail_pic_s03;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getUrl() {
                return url;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public String getThumbnail_pic_s02() {
                return thumbnail_pic_s02;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }
        }
    }
}
