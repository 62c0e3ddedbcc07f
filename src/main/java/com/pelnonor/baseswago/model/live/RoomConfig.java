/*
 * Holds room settings: three int game flags, an optional red-package rule set and a list of
 * banners. It implements Parcelable, but the parcel carries only the three ints in a fixed order,
 * so red_package and banners are null in a copy rebuilt from a Parcel.
 */
package com.pelnonor.baseswago.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomConfig  implements Parcelable {

    /**
     * The three game fields are ints rather than booleans; the model stores any value and leaves
     * their meaning to callers.
     */
    private int is_show_game;
    private int auto_show_game;
    private int is_repeat_game;
    private RedPackageBean red_package;
    private ArrayList<BannersBean> banners;

    /**
     * Reads is_show_game, auto_show_game, then is_repeat_game, the same order writeToParcel uses,
     * so adding a field means adding it at the same position on both sides.
     */
    protected RoomConfig(Parcel in) {
        is_show_game = in.readInt();
        auto_show_game = in.readInt();
        is_repeat_game = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_show_game);
        dest.writeInt(auto_show_game);
        dest.writeInt(is_repeat_game);
    }

    /**
     * Android calls createFromParcel to rebuild a RoomConfig and newArray for typed arrays when
     * unparcelling.
     */
    public static final Creator<RoomConfig> CREATOR = new Creator<RoomConfig>() {
        @Override
        public RoomConfig createFromParcel(Parcel in) {
            return new RoomConfig(in);
        }

        @Override
        public RoomConfig[] newArray(int size) {
            return new RoomConfig[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getIs_show_game() {
        return is_show_game;
    }

    public void setIs_show_game(int is_show_game) {
        this.is_show_game = is_show_game;
    }

    public int getAuto_show_game() {
        return auto_show_game;
    }

    public void setAuto_show_game(int auto_show_game) {
        this.auto_show_game = auto_show_game;
    }

    public int getIs_repeat_game() {
        return is_repeat_game;
    }

    public void setIs_repeat_game(int is_repeat_game) {
        this.is_repeat_game = is_repeat_game;
    }

    public RedPackageBean getRed_package() {
        return red_package;
    }

    public void setRed_package(RedPackageBean red_package) {
        this.red_package = red_package;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this config.
     */
    public ArrayList<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannersBean> banners) {
        this.banners = banners;
    }

    /**
     * Red-package limits as ints plus a rule text that starts empty, so getRule returns null only
     * if it was set to null.
     */
    public static class RedPackageBean {

        private int all_notice_coins;
        private int total_min_coins;
        private int total_min_num;
        private String rule="";

        public int getAll_notice_coins() {
            return all_notice_coins;
        }

        public void setAll_notice_coins(int all_notice_coins) {
            this.all_notice_coins = all_notice_coins;
        }

        public int getTotal_min_coins() {
            return total_min_coins;
        }

        public void setTotal_min_coins(int total_min_coins) {
            this.total_min_coins = total_min_coins;
        }

        public int getTotal_min_num() {
            return total_min_num;
        }

        public void setTotal_min_num(int total_min_num) {
            this.total_min_num = total_min_num;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

    /**
     * One banner's image address and target address, both defaulting to empty strings rather than
     * null.
     */
    public static class BannersBean {

        private String rotation_img_url="";
        private String rotation_url="";

        public String getRotation_img_url() {
            return rotation_img_url;
        }

        public void setRotation_img_url(String rotation_img_url) {
            this.rotation_img_url = rotation_img_url;
        }

        public String getRotation_url() {
            return rotation_url;
        }

        public void setRotation_url(String rotation_url) {
            this.rotation_url = rotation_url;
        }
    }
}
