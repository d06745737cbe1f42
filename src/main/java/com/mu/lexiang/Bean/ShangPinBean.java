package com.mu.lexiang.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson shape of the product search reply: data[].
 */
public class ShangPinBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One product. Serializable so it can travel as the "DATA" extra.
     */
    public static class DataBean implements Serializable {
        private String title;
        // units sold
        private int volume;
        // price after discount, as text
        private String zk_final_price;
        private String pict_url;

        public String getTitle() {
            return title;
        }

        public int getVolume() {
            return volume;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getPict_url() {
            return pict_url;
        }
    }
}
