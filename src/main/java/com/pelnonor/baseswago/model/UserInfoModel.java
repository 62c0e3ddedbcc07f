/*
 * Holds a full user profile as plain fields with getters and setters and no logic. It covers
 * identity and account values, follow and fans numbers, level and wealth values, coin and diamond
 * values, android_ and ios_ prefixed special values, and int flags. OtherUserInfoModel extends it,
 * and since every field is private, subclasses reach them only through these accessors. Many
 * numeric-looking values are Strings, so callers must parse them before doing arithmetic or
 * ordering.
 */
package com.pelnonor.baseswago.model;

public class UserInfoModel {
    /**
     * id is a String while user_agent_id is an int, so the two cannot be compared directly.
     */
    private String id;
    private String user_name;
    private String created_at;
    private String user_account;
    private String group_id;
    private String user_head_img_url;
    /**
     * These two are Strings; Integer.parseInt throws NumberFormatException on null or on text such
     * as "1.2k", so guard before summing or comparing.
     */
    private String user_follow_num;
    private String user_fans_num;
    /**
     * The int fields from here to user_sex read as 0 when never set, so an absent value and an
     * explicit 0 look the same.
     */
    private int user_type;
    private int is_recharge;
    private int is_benefit;
    private int is_new;
    private int is_password;
    private int is_pretty_account;
    private int private_msg_status;
    /**
     * private_msg_status and broadcast_msg_status are plain ints; this class defines no allowed
     * set of values for them.
     */
    private int broadcast_msg_status;
    /**
     * user_sex is an int here, as in UploadInfo, MomentModel and BlackListModel.ListBean, so it
     * copies across without conversion.
     */
    private int user_sex;
    /**
     * user_age, user_country and user_constellation have the same types as in UploadInfo, so they
     * copy across directly.
     */
    private String user_age;
    private String user_country;
    private String user_constellation;
    private int user_agent_id;
    private String user_signature;
    /**
     * All level and jingyan values below are Strings. Comparing them as text gives wrong orders
     * (for example, "10".compareTo("9") is negative), so parse to int before comparing user_level
     * with next_user_level.
     */
    private String user_jingyan_value;
    private String user_level;
    private String next_user_level;
    private String next_user_need_jingyan;
    /**
     * The wealth group has its own level and jingyan values. No setter updates one from another,
     * so a caller changing user_wealth_level must set the related values itself.
     */
    private String user_wealth_level;
    private String next_wealth_level;
    private String user_wealth_jingyan_value;
    private String next_wealth_need_jingyan;
    /**
     * user_coins and user_diamonds are Strings as well, so any arithmetic on them needs parsing
     * first.
     */
    private String user_coins;
    private String user_diamonds;
    /**
     * These platform-prefixed values share their suffixes with head_special, badge_special,
     * join_special and chat_special in MomentModel; only chat has an ios_ variant here.
     */
    private String android_head_special;
    private String android_badge_special;
    private String android_join_special;
    private String android_chat_special;
    private String ios_chat_special;
    /**
     * The flags are ints, not booleans; any int, including a negative one, is stored unchanged.
     */
    private int is_room_admin;
    private int is_service;
    private int is_crown;
    private int is_cup;
    /**
     * is_crown, is_cup, is_official and is_service also appear in MomentModel and
     * BlackListModel.ListBean with the same int type.
     */
    private int is_official;

    /**
     * Getters return the stored value or reference directly; nothing is computed, trimmed or
     * defaulted.
     */
    public String getAndroid_badge_special() {
        return android_badge_special;
    }

    public String getAndroid_chat_special() {
        return android_chat_special;
    }

    public String getAndroid_head_special() {
        return android_head_special;
    }

    public String getAndroid_join_special() {
        return android_join_special;
    }

    public int getBroadcast_msg_status() {
        return broadcast_msg_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    /**
     * The only ios_ value; there is no ios_ counterpart for head, badge or join.
     */
    public String getIos_chat_special() {
        return ios_chat_special;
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

    public int getIs_new() {
        return is_new;
    }

    public int getIs_official() {
        return is_official;
    }

    public int getIs_password() {
        return is_password;
    }

    public int getIs_pretty_account() {
        return is_pretty_account;
    }

    public int getIs_recharge() {
        return is_recharge;
    }

    public int getIs_room_admin() {
        return is_room_admin;
    }

    public int getIs_service() {
        return is_service;
    }

    public String getNext_user_level() {
        return next_user_level;
    }

    public String getNext_user_need_jingyan() {
        return next_user_need_jingyan;
    }

    public String getNext_wealth_level() {
        return next_wealth_level;
    }

    public String getNext_wealth_need_jingyan() {
        return next_wealth_need_jingyan;
    }

    public int getPrivate_msg_status() {
        return private_msg_status;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getUser_age() {
        return user_age;
    }

    public int getUser_agent_id() {
        return user_agent_id;
    }

    public String getUser_coins() {
        return user_coins;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public String getUser_country() {
        return user_country;
    }

    /**
     * Returns the String as stored, so an empty or null value is passed through.
     */
    public String getUser_diamonds() {
        return user_diamonds;
    }

    public String getUser_fans_num() {
        return user_fans_num;
    }

    public String getUser_follow_num() {
        return user_follow_num;
    }

    public String getUser_head_img_url() {
        return user_head_img_url;
    }

    public String getUser_jingyan_value() {
        return user_jingyan_value;
    }

    /**
     * Returns a String, unlike MomentModel.getUser_level, which returns an int.
     */
    public String getUser_level() {
        return user_level;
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

    public int getUser_type() {
        return user_type;
    }

    public String getUser_wealth_jingyan_value() {
        return user_wealth_jingyan_value;
    }

    public String getUser_wealth_level() {
        return user_wealth_level;
    }

    /**
     * Setters overwrite without checks; every String setter accepts null.
     */
    public void setAndroid_badge_special(String android_badge_special) {
        this.android_badge_special = android_badge_special;
    }

    public void setAndroid_chat_special(String android_chat_special) {
        this.android_chat_special = android_chat_special;
    }

    public void setAndroid_head_special(String android_head_special) {
        this.android_head_special = android_head_special;
    }

    public void setAndroid_join_special(String android_join_special) {
        this.android_join_special = android_join_special;
    }

    public void setBroadcast_msg_status(int broadcast_msg_status) {
        this.broadcast_msg_status = broadcast_msg_status;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIos_chat_special(String ios_chat_special) {
        this.ios_chat_special = ios_chat_special;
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

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public void setIs_pretty_account(int is_pretty_account) {
        this.is_pretty_account = is_pretty_account;
    }

    public void setIs_recharge(int is_recharge) {
        this.is_recharge = is_recharge;
    }

    public void setIs_room_admin(int is_room_admin) {
        this.is_room_admin = is_room_admin;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public void setNext_user_level(String next_user_level) {
        this.next_user_level = next_user_level;
    }

    /**
     * Set on its own; nothing recomputes it when user_jingyan_value or user_level changes.
     */
    public void setNext_user_need_jingyan(String next_user_need_jingyan) {
        this.next_user_need_jingyan = next_user_need_jingyan;
    }

    public void setNext_wealth_level(String next_wealth_level) {
        this.next_wealth_level = next_wealth_level;
    }

    public void setNext_wealth_need_jingyan(String next_wealth_need_jingyan) {
        this.next_wealth_need_jingyan = next_wealth_need_jingyan;
    }

    public void setPrivate_msg_status(int private_msg_status) {
        this.private_msg_status = private_msg_status;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public void setUser_agent_id(int user_agent_id) {
        this.user_agent_id = user_agent_id;
    }

    public void setUser_coins(String user_coins) {
        this.user_coins = user_coins;
    }

    public void setUser_constellation(String user_constellation) {
        this.user_constellation = user_constellation;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    public void setUser_diamonds(String user_diamonds) {
        this.user_diamonds = user_diamonds;
    }

    public void setUser_fans_num(String user_fans_num) {
        this.user_fans_num = user_fans_num;
    }

    public void setUser_follow_num(String user_follow_num) {
        this.user_follow_num = user_follow_num;
    }

    public void setUser_head_img_url(String user_head_img_url) {
        this.user_head_img_url = user_head_img_url;
    }

    public void setUser_jingyan_value(String user_jingyan_value) {
        this.user_jingyan_value = user_jingyan_value;
    }

    /**
     * Takes a String, so a level from MomentModel needs String.valueOf first; for example, 7
     * becomes "7".
     */
    public void setUser_level(String user_level) {
        this.user_level = user_level;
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

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Independent of user_wealth_level; updating one does not touch the other.
     */
    public void setUser_wealth_jingyan_value(String user_wealth_jingyan_value) {
        this.user_wealth_jingyan_value = user_wealth_jingyan_value;
    }

    public void setUser_wealth_level(String user_wealth_level) {
        this.user_wealth_level = user_wealth_level;
    }
}
