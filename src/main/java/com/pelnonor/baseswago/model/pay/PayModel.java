/*
 * Describes one purchasable product (id, name, price, coin amount, a second product id and a raw
 * JSON string) plus a selection flag. It can move between Android components as a Parcelable.
 * writeToParcel flattens every field, and the protected Parcel constructor, reached through
 * CREATOR, reads the fields back in the same order, so the two sequences must always change
 * together.
 */
package com.pelnonor.baseswago.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayModel implements Parcelable {
    /**
     * CREATOR is the static field that the Parcelable contract looks up to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * filled with nulls.
     */
    public static final Parcelable.Creator<PayModel> CREATOR = new Parcelable.Creator<PayModel>() {
        @Override
        public PayModel createFromParcel(Parcel parcel) {
            return new PayModel(parcel);
        }

        @Override
        public PayModel[] newArray(int size) {
            return new PayModel[size];
        }
    };
    private String google_product_id;
    private String id;
    /**
     * The flag is written into the parcel, so a model sent to another component keeps its selected
     * state.
     */
    private boolean isSelected;
    private String originalJson;
    private String product_coins;
    private String product_name;
    private String product_price;

    public PayModel() {
    }

    public String getGoogle_product_id() {
        return this.google_product_id;
    }

    public String getId() {
        return this.id;
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public String getProduct_coins() {
        return this.product_coins;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public String getProduct_price() {
        return this.product_price;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setProduct_coins(String product_coins) {
        this.product_coins = product_coins;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors; only strings and one byte are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.product_name);
        parcel.writeString(this.product_price);
        parcel.writeString(this.product_coins);
        parcel.writeString(this.google_product_id);
        parcel.writeString(this.originalJson);
        // The flag is stored as a single byte, with true as 1 and false as 0. It is written last
        // and must stay last to match the reader.
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    protected PayModel(Parcel parcel) {
        // Reads must follow writeToParcel exactly. Because every field is a string, swapping two
        // readString calls would silently put, say, the price into the name field.
        this.id = parcel.readString();
        this.product_name = parcel.readString();
        this.product_price = parcel.readString();
        this.product_coins = parcel.readString();
        this.google_product_id = parcel.readString();
        this.originalJson = parcel.readString();
        // Any nonzero byte reads back as true, so 1 restores true and 0 restores false.
        this.isSelected = parcel.readByte() != 0;
    }
}
