/*
 * Holds a ranking page: an int count, a total kept as text, and a list of ListBean rows, each
 * holding one user's coins, level and display data as Strings. Values are stored as given with no
 * parsing or sorting, so the list order is whatever the setter received.
 */
package com.pelnonor.baseswago.model.live;

import java.util.List;

public class RankListModel {

    /**
     * count is an int while total is a String, so sums must be parsed by the caller, and a
     * non-numeric total is not caught here.
     */
    private int count;
    private String total;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row; total_coins and user_wealth_level are text, so comparing them as numbers needs
     * parsing first, since "9" sorts after "10" as a string.
     */
    public static class ListBean {

        private String offlive;
        private String total_coins;
        private String user_head_img_url;
        private String user_id;
        private String user_name;
        private String user_wealth_level;

        public String getOfflive() {
            return offlive;
        }

        public void setOfflive(String offlive) {
            this.offlive = offlive;
        }

        public String getTotal_coins() {
            return total_coins;
        }

        public void setTotal_coins(String total_coins) {
            this.total_coins = total_coins;
        }

        public String getUser_head_img_url() {
            return user_head_img_url;
        }

        public void setUser_head_img_url(String user_head_img_url) {
            this.user_head_img_url = user_head_img_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_wealth_level() {
            return user_wealth_level;
        }

        public void setUser_wealth_level(String user_wealth_level) {
            this.user_wealth_level = user_wealth_level;
        }
    }
}
