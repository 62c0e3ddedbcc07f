/*
 * Holds a room's user listing: a count and a list of per-user entries, each a plain holder of
 * profile, badge and timing values with a getter and setter per field. No method reads one field
 * to compute another, so whatever fills these objects decides every value. The setters store their
 * arguments unchanged, null included.
 */
package com.pelnonor.baseswago.model.live;

import java.util.List;

public class RoomUserModel {

    /**
     * Stored separately from list, and nothing here keeps it equal to list.size(). A count of 50
     * alongside 20 entries is possible, so callers must choose which one to trust.
     */
    private int count;
    /**
     * Null until setList is called. getList hands back this same reference, so changes made
     * through it alter this model.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has no declared constructor, so the implicit no-argument one leaves every int field at 0 and
     * every String at null until a setter runs. A zero from an int getter therefore cannot tell an
     * unset value from a real 0.
     */
    public static class ListBean {

        private String user_id;
        private String user_name;
        private String user_account;
        private String user_head_img_url;
        /**
         * These flag-like fields are ints, not booleans, and nothing here limits them to 0 or 1.
         * Tests written as == 1 and != 0 therefore disagree for a value such as 2.
         */
        private int is_crown;
        private int is_cup;
        private int is_official;
        /**
         * Kept as a String even though it reads as a quantity. A caller doing arithmetic must
         * parse it and handle null or non-numeric text.
         */
        private String contribute_val;
        private String enter_broadcast_at;
        /**
         * The three head_special fields are independent. Unlike IMGiftModel.getHeadSpecial, no
         * getter here falls back from one to another, so picking the right one is left to the
         * caller.
         */
        private String android_head_special;
        private int user_age;
        private int user_sex;
        private int user_wealth_level;
        private String ios_head_special;
        private int is_service;
        private int is_benefit;
        private String head_special;

        public String getAndroid_head_special() {
            return android_head_special;
        }

        public String getContribute_val() {
            return contribute_val;
        }

        public String getEnter_broadcast_at() {
            return enter_broadcast_at;
        }

        public String getHead_special() {
            return head_special;
        }

        public String getIos_head_special() {
            return ios_head_special;
        }

        public int getIs_benefit() {
            return is_benefit;
        }

        public int getIs_crown() {
            return is_crown;
        }

        public int getIs_cup() {
            return is_cup;
        }

        public int getIs_official() {
            return is_official;
        }

        public int getIs_service() {
            return is_service;
        }

        public String getUser_account() {
            return user_account;
        }

        public int getUser_age() {
            return user_age;
        }

        public String getUser_head_img_url() {
            return user_head_img_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getUser_sex() {
            return user_sex;
        }

        public int getUser_wealth_level() {
            return user_wealth_level;
        }

        public void setAndroid_head_special(String android_head_special) {
            this.android_head_special = android_head_special;
        }

        public void setContribute_val(String contribute_val) {
            this.contribute_val = contribute_val;
        }

        public void setEnter_broadcast_at(String enter_broadcast_at) {
            this.enter_broadcast_at = enter_broadcast_at;
        }

        public void setHead_special(String head_special) {
            this.head_special = head_special;
        }

        public void setIos_head_special(String ios_head_special) {
            this.ios_head_special = ios_head_special;
        }

        public void setIs_benefit(int is_benefit) {
            this.is_benefit = is_benefit;
        }

        public void setIs_crown(int is_crown) {
            this.is_crown = is_crown;
        }

        public void setIs_cup(int is_cup) {
            this.is_cup = is_cup;
        }

        public void setIs_official(int is_official) {
            this.is_official = is_official;
        }

        public void setIs_service(int is_service) {
            this.is_service = is_service;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public void setUser_age(int user_age) {
            this.user_age = user_age;
        }

        public void setUser_head_img_url(String user_head_img_url) {
            this.user_head_img_url = user_head_img_url;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_sex(int user_sex) {
            this.user_sex = user_sex;
        }

        public void setUser_wealth_level(int user_wealth_level) {
            this.user_wealth_level = user_wealth_level;
        }
    }
}
