/*
 * Carries one user's profile and broadcast fields and can be passed between Android components as
 * a Parcelable. writeToParcel flattens every field into a Parcel, and CREATOR rebuilds an instance
 * by calling the protected Parcel constructor, so those two methods must stay in step. An instance
 * can also be built with the no-arg constructor and filled through the setters; the getters and
 * setters hold no logic.
 */
package com.pelnonor.baseswago.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MomentModel implements Parcelable {
    /**
     * Declaration order does not decide parcel order; only the matching sequences in writeToParcel
     * and the Parcel constructor do.
     */
    private int is_official;
    private int is_service;
    private String user_account;
    private String user_name;
    private String user_head_img_url;
    private String id;
    private String user_broadcast_id;
    private String user_broadcast_code;
    private String broadcast_hot;
    private int user_broadcast_status;
    private int is_follow;
    private int user_sex;
    private int user_level;
    private int is_robot;
    private int is_crown;
    private int is_cup;
    private int user_broadcast_type;
    private int broadcast_password_status;
    private String head_special;
    private String badge_special;
    private String join_special;
    private String chat_special;

    /**
     * Leaves every String null and every int 0; such an instance still parcels, since
     * Parcel.writeString accepts null and readString then returns null.
     */
    public MomentModel() {
    }


    /**
     * Reads 7 Strings, then 11 ints, then 4 Strings, in the same order writeToParcel writes them.
     * Swapping or adding a field on one side only shifts every later value.
     */
    protected MomentModel(Parcel in) {
        // is_official and is_service are read at the end of the int block.
        user_account = in.readString();
        user_name = in.readString();
        user_head_img_url = in.readString();
        id = in.readString();
        user_broadcast_id = in.readString();
        user_broadcast_code = in.readString();
        broadcast_hot = in.readString();
        // Each readInt here must line up with a writeInt in writeToParcel; reading one of these
        // with readString instead would misread every value after it.
        user_broadcast_status = in.readInt();
        is_follow = in.readInt();
        user_sex = in.readInt();
        user_level = in.readInt();
        is_robot = in.readInt();
        is_crown = in.readInt();
        is_cup = in.readInt();
        user_broadcast_type = in.readInt();
        broadcast_password_status = in.readInt();
        is_official = in.readInt();
        is_service = in.readInt();
        // The trailing String block is read only after all ints, matching its position at the end
        // of writeToParcel.
        head_special=in.readString();
        badge_special=in.readString();
        join_special=in.readString();
        chat_special=in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null Strings are written as a null marker and read back as null, so an unset
        // user_account survives a round trip.
        dest.writeString(user_account);
        dest.writeString(user_name);
        dest.writeString(user_head_img_url);
        dest.writeString(id);
        dest.writeString(user_broadcast_id);
        dest.writeString(user_broadcast_code);
        dest.writeString(broadcast_hot);
        // Start of the int block. An unset int is written as 0, so after a round trip a never-set
        // value cannot be told apart from one set to 0.
        dest.writeInt(user_broadcast_status);
        dest.writeInt(is_follow);
        dest.writeInt(user_sex);
        dest.writeInt(user_level);
        dest.writeInt(is_robot);
        dest.writeInt(is_crown);
        dest.writeInt(is_cup);
        dest.writeInt(user_broadcast_type);
        dest.writeInt(broadcast_password_status);
        dest.writeInt(is_official);
        dest.writeInt(is_service);
        dest.writeString(head_special);
        dest.writeString(badge_special);
        dest.writeString(join_special);
        dest.writeString(chat_special);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; writeToParcel writes none.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR on Parcelable classes, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<MomentModel> CREATOR = new Creator<MomentModel>() {
        @Override
        public MomentModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new MomentModel(in);
        }

        @Override
        public MomentModel[] newArray(int size) {
            // Returns an array of size elements, all null.
            return new MomentModel[size];
        }
    };

    public String getBadge_special() {
        return badge_special;
    }

    public String getBroadcast_hot() {
        return broadcast_hot;
    }

    public int getBroadcast_password_status() {
        return broadcast_password_status;
    }

    public String getChat_special() {
        return chat_special;
    }

    /**
     * The *_special fields carry no android_ prefix here, unlike their counterparts in
     * UserInfoModel, so copying between the two needs an explicit mapping.
     */
    public String getHead_special() {
        return head_special;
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

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_official() {
        return is_official;
    }

    public int getIs_robot() {
        return is_robot;
    }

    public int getIs_service() {
        return is_service;
    }

    public String getJoin_special() {
        return join_special;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getUser_broadcast_code() {
        return user_broadcast_code;
    }

    public String getUser_broadcast_id() {
        return user_broadcast_id;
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

    /**
     * user_level is an int here, while UserInfoModel stores it as a String. Moving a value across
     * needs parsing or formatting; for example, Integer.parseInt("12") gives 12.
     */
    public int getUser_level() {
        return user_level;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_sex() {
        return user_sex;
    }

    /**
     * Setters change only this object; bytes already written to a Parcel keep the values from the
     * time writeToParcel ran.
     */
    public void setBadge_special(String badge_special) {
        this.badge_special = badge_special;
    }

    public void setBroadcast_hot(String broadcast_hot) {
        this.broadcast_hot = broadcast_hot;
    }

    public void setBroadcast_password_status(int broadcast_password_status) {
        this.broadcast_password_status = broadcast_password_status;
    }

    public void setChat_special(String chat_special) {
        this.chat_special = chat_special;
    }

    public void setHead_special(String head_special) {
        this.head_special = head_special;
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

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public void setIs_robot(int is_robot) {
        this.is_robot = is_robot;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public void setJoin_special(String join_special) {
        this.join_special = join_special;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_broadcast_code(String user_broadcast_code) {
        this.user_broadcast_code = user_broadcast_code;
    }

    public void setUser_broadcast_id(String user_broadcast_id) {
        this.user_broadcast_id = user_broadcast_id;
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

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }
}
