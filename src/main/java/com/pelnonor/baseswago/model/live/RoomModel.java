/*
 * Holds the data for one live room: the anchor's profile, broadcast stats and notices, effect
 * strings, IM and RTC details, the viewer's follow and fan state, and game settings. Each field is
 * private, with a plain getter and setter that store and return the value unchanged, with no
 * validation or conversion. Counts and scores are mostly Strings while flags and types are ints,
 * so numeric work needs parsing first.
 */
package com.pelnonor.baseswago.model.live;

import com.pelnonor.baseswago.model.im.CusNewMsgBean;

public class RoomModel {

    /**
     * fans_level is an int but fans_score is a String, so the two cannot be compared without
     * parsing the score.
     */
    private int fans_level;
    private String fans_score;
    /**
     * String fields default to null and int fields to 0 until a setter fills them.
     */
    private String id;
    private String user_name;
    private String user_account;
    private String user_head_img_url;
    private String broadcast_id;
    private String broadcast_code;
    private String channel_name;
    /**
     * broadcast_income_coins and broadcast_hot are text, so a value like "1200" must be parsed
     * before any arithmetic, and formatting is left to callers.
     */
    private String broadcast_income_coins;
    private String broadcast_hot;
    private String broadcast_bg_url;
    private String broadcast_head_special;
    /**
     * Kept as handed in; nothing here refreshes or checks it, so a stale token stays until
     * setRtc_token replaces it.
     */
    private String rtc_token;
    private String broadcast_notice_content;
    private String yuying_notice_content;
    /**
     * is_fans and is_follow are ints, not booleans, so any value the setter receives is kept as
     * is.
     */
    private int is_fans;
    private int is_follow;
    private String chat_special;
    private String badge_special;
    private String head_special;
    private String im_group_id;
    private int anchor_type;
    private String give_val;
    /**
     * Generic CusNewMsgBean whose type argument is RoomUserChangeModel, so that type is fixed at
     * compile time.
     */
    private CusNewMsgBean<RoomUserChangeModel> join_im_data;
    private String game_url;
    private String game_icon_url;
    private String game_down_url;
    private String join_special;
    /**
     * game_type, game_version and is_full_game are ints stored unchanged; the model does not check
     * a version against anything.
     */
    private int game_type;
    private String game_api_url;
    private int game_version;
    private int is_full_game;
    public String getUser_head_img_url() {
        return user_head_img_url;
    }

    public void setUser_head_img_url(String user_head_img_url) {
        this.user_head_img_url = user_head_img_url;
    }

    /**
     * Returns the token as stored, which is null until setRtc_token runs.
     */
    public String getRtc_token() {
        return rtc_token;
    }

    public void setRtc_token(String rtc_token) {
        this.rtc_token = rtc_token;
    }

    public int getFans_level() {
        return fans_level;
    }

    public void setFans_level(int fans_level) {
        this.fans_level = fans_level;
    }

    public String getFans_score() {
        return fans_score;
    }

    public void setFans_score(String fans_score) {
        this.fans_score = fans_score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(String broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getBroadcast_code() {
        return broadcast_code;
    }

    public void setBroadcast_code(String broadcast_code) {
        this.broadcast_code = broadcast_code;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getBroadcast_income_coins() {
        return broadcast_income_coins;
    }

    public void setBroadcast_income_coins(String broadcast_income_coins) {
        this.broadcast_income_coins = broadcast_income_coins;
    }

    public String getBroadcast_hot() {
        return broadcast_hot;
    }

    public void setBroadcast_hot(String broadcast_hot) {
        this.broadcast_hot = broadcast_hot;
    }

    public String getBroadcast_bg_url() {
        return broadcast_bg_url;
    }

    public void setBroadcast_bg_url(String broadcast_bg_url) {
        this.broadcast_bg_url = broadcast_bg_url;
    }

    public String getBroadcast_head_special() {
        return broadcast_head_special;
    }

    public void setBroadcast_head_special(String broadcast_head_special) {
        this.broadcast_head_special = broadcast_head_special;
    }

    public String getBroadcast_notice_content() {
        return broadcast_notice_content;
    }

    public void setBroadcast_notice_content(String broadcast_notice_content) {
        this.broadcast_notice_content = broadcast_notice_content;
    }

    /**
     * Accessor pair for yuying_notice_content, kept apart from broadcast_notice_content; neither
     * is derived from the other.
     */
    public String getYuying_notice_content() {
        return yuying_notice_content;
    }

    public void setYuying_notice_content(String yuying_notice_content) {
        this.yuying_notice_content = yuying_notice_content;
    }

    public int getIs_fans() {
        return is_fans;
    }

    public void setIs_fans(int is_fans) {
        this.is_fans = is_fans;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getChat_special() {
        return chat_special;
    }

    public void setChat_special(String chat_special) {
        this.chat_special = chat_special;
    }

    public String getBadge_special() {
        return badge_special;
    }

    public void setBadge_special(String badge_special) {
        this.badge_special = badge_special;
    }

    public String getHead_special() {
        return head_special;
    }

    public void setHead_special(String head_special) {
        this.head_special = head_special;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    /**
     * anchor_type is an int code, and its values are not interpreted here.
     */
    public int getAnchor_type() {
        return anchor_type;
    }

    public void setAnchor_type(int anchor_type) {
        this.anchor_type = anchor_type;
    }

    public String getGive_val() {
        return give_val;
    }

    public void setGive_val(String give_val) {
        this.give_val = give_val;
    }

    /**
     * Returns the same object that was set, not a copy, so changes made through it are visible
     * here.
     */
    public CusNewMsgBean<RoomUserChangeModel> getJoin_im_data() {
        return join_im_data;
    }

    /**
     * Accepts null, which getJoin_im_data then returns unchanged.
     */
    public void setJoin_im_data(CusNewMsgBean<RoomUserChangeModel> join_im_data) {
        this.join_im_data = join_im_data;
    }

    /**
     * game_url, game_icon_url, game_down_url and game_api_url are plain Strings, and nothing
     * checks that they are well-formed addresses.
     */
    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getGame_icon_url() {
        return game_icon_url;
    }

    public void setGame_icon_url(String game_icon_url) {
        this.game_icon_url = game_icon_url;
    }

    public String getGame_down_url() {
        return game_down_url;
    }

    public void setGame_down_url(String game_down_url) {
        this.game_down_url = game_down_url;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public String getGame_api_url() {
        return game_api_url;
    }

    public void setGame_api_url(String game_api_url) {
        this.game_api_url = game_api_url;
    }

    public int getGame_version() {
        return game_version;
    }

    /**
     * Stores the version as an int, so a value like 3 simply replaces 2 with no ordering check.
     */
    public void setGame_version(int game_version) {
        this.game_version = game_version;
    }

    public int getIs_full_game() {
        return is_full_game;
    }

    /**
     * Any int is accepted; the model does not restrict is_full_game to 0 or 1.
     */
    public void setIs_full_game(int is_full_game) {
        this.is_full_game = is_full_game;
    }

    public String getJoin_special() {
        return join_special;
    }

    /**
     * Stored as given, like the other effect strings chat_special, badge_special and head_special.
     */
    public void setJoin_special(String join_special) {
        this.join_special = join_special;
    }
}
