/*
 * Gson fills these nested classes from the search reply by field name, so each private field must
 * keep the spelling of its JSON key; the getters are the only read path, and no field is set in
 * code.
 */
package com.mu.lexiang.Base;

import java.util.List;

/**
 * Gson shape of the news search reply: data[].itemData.
 */
public class YaoWenBean {
    /**
     * Stays null when the reply has no data key, since Gson leaves absent fields unset.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private ItemDataBean itemData;

        public ItemDataBean getItemData() {
            return itemData;
        }

        /**
         * Any key missing from an item leaves the matching getter returning null.
         */
        public static class ItemDataBean {
            // item id, sent as itemId to the detail request
            private String code;
            private String title;
            private String source;
            // "yyyy-MM-dd HH:mm:ss"
            private String orderTime;
            private String digest;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getDigest() {
                return digest;
            }
        }
    }
}
