/*
 * Describes one gift and lets it pass between Android components as a Parcel. writeToParcel and
 * the Parcel constructor must move the same fields in the same order, and CREATOR rebuilds
 * instances from that stream. The name getters turn null into an empty string, while the id, coin
 * and URL getters return their values unchanged.
 */
package com.pelnonor.baseswago.model.live.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftModel implements Parcelable {

    private String id;
    private String gift_name;
    private String gift_coins;
    private String gift_icon_url;
    private String gift_svg_url;
    private int gift_mode;
    /**
     * Never written to or read from the Parcel, so a copy rebuilt through CREATOR always starts
     * unselected, whatever the sender's value was.
     */
    private boolean isSelected;
    private String gift_en_name;
    private String gift_id_name;
    private String gift_ar_name;

    /**
     * Reads in exactly the order writeToParcel writes: eight strings with one int in the sixth
     * slot. If a field is added to one side only, or the order differs, every later read picks up
     * the wrong value; gift_mode, for example, would be decoded from data written for a string.
     */
    protected GiftModel(Parcel in) {
        id = in.readString();
        gift_name = in.readString();
        gift_coins = in.readString();
        gift_icon_url = in.readString();
        gift_svg_url = in.readString();
        gift_mode = in.readInt();
        gift_en_name = in.readString();
        gift_id_name = in.readString();
        gift_ar_name = in.readString();
    }

    /**
     * Parcelable requires this public static field. newArray only allocates a null-filled array of
     * the given size.
     */
    public static final Creator<GiftModel> CREATOR = new Creator<GiftModel>() {
        @Override
        public GiftModel createFromParcel(Parcel in) {
            return new GiftModel(in);
        }

        @Override
        public GiftModel[] newArray(int size) {
            return new GiftModel[size];
        }
    };

    /**
     * Returns "" rather than null, so callers can use the name directly. gift_coins and the URL
     * getters below give no such guarantee.
     */
    public String getGift_ar_name() {
        return gift_ar_name==null?"":gift_ar_name;
    }

    public String getGift_coins() {
        return gift_coins;
    }

    public String getGift_en_name() {
        return gift_en_name==null?"":gift_en_name;
    }

    public String getGift_icon_url() {
        return gift_icon_url;
    }

    public String getGift_id_name() {
        return gift_id_name==null?"":gift_id_name;
    }

    public int getGift_mode() {
        return gift_mode;
    }

    public String getGift_name() {
        return gift_name==null?"":gift_name;
    }

    public String getGift_svg_url() {
        return gift_svg_url;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGift_ar_name(String gift_ar_name) {
        this.gift_ar_name = gift_ar_name;
    }

    public void setGift_coins(String gift_coins) {
        this.gift_coins = gift_coins;
    }

    public void setGift_en_name(String gift_en_name) {
        this.gift_en_name = gift_en_name;
    }

    public void setGift_icon_url(String gift_icon_url) {
        this.gift_icon_url = gift_icon_url;
    }

    public void setGift_id_name(String gift_id_name) {
        this.gift_id_name = gift_id_name;
    }

    public void setGift_mode(int gift_mode) {
        this.gift_mode = gift_mode;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_svg_url(String gift_svg_url) {
        this.gift_svg_url = gift_svg_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(gift_name);
        dest.writeString(gift_coins);
        dest.writeString(gift_icon_url);
        dest.writeString(gift_svg_url);
        dest.writeInt(gift_mode);
        dest.writeString(gift_en_name);
        dest.writeString(gift_id_name);
        dest.writeString(gift_ar_name);
    }
}
