/*
 * Holds a count plus a list of ListBean entries, each entry carrying one user's profile and
 * broadcast fields with plain getters and setters. Both levels are plain containers: nothing is
 * computed, validated or kept in sync.
 */
package com.pelnonor.baseswago.model;

import java.util.List;

public class BlackListModel {
    /**
     * count is stored separately from list and is never derived from it, so it can differ from
     * list.size().
     */
    private int count;
    /**
     * Null until setList runs, so callers iterating it should check for null first; the setter
     * stores the given reference, so later changes to that list show through here.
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
     * Static nested, so a ListBean holds no reference to an enclosing BlackListModel and can be
     * built on its own. Several field names match MomentModel, but ListBean is not Parcelable and
     * has no user_level.
     */
    public static class ListBean {
        /**
         * The int fields get no range checks: any int a setter receives is stored as is, and an
         * unset one reads as 0.
         */
        private int broadcast_password_status;
        /**
         * created_at is kept as a String; this class does no date parsing.
         */
        private String created_at;
        private String id;
        private int is_crown;
        private int is_cup;
        private int is_official;
        private int is_service;
        private String user_account;
        private int user_broadcast_status;
        private int user_broadcast_type;
        private String user_head_img_url;
        private String user_name;
        private int user_sex;
        private String user_signature;

        public int getBroadcast_password_status() {
            return broadcast_password_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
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

        public int getUser_broadcast_status() {
            return user_broadcast_status;
        }

        public int getUser_broadcast_type() {
            return user_broadcast_type;
        }

        public String getUser_head_img_url() {
            return user_head_img_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getUser_sex() {
            return user_sex;
        }

        public String getUser_signature() {
            return user_signature;
        }

        /**
         * Setters only assign; none rejects null or out-of-range input.
         */
        public void setBroadcast_password_status(int broadcast_password_status) {
            this.broadcast_password_status = broadcast_password_status;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setUser_broadcast_status(int user_broadcast_status) {
            this.user_broadcast_status = user_broadcast_status;
        }

        public void setUser_broadcast_type(int user_broadcast_type) {
            this.user_broadcast_type = user_broadcast_type;
        }

        public void setUser_head_img_url(String user_head_img_url) {
            this.user_head_img_url = user_head_img_url;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_sex(int user_sex) {
            this.user_sex = user_sex;
        }

        public void setUser_signature(String user_signature) {
            this.user_signature = user_signature;
        }
    }
}
