/*
 * Holds one PKLiverModel's six fields and makes it Parcelable by writing and reading them in one
 * fixed order.
 */
package com.pelnonor.baseswago.model.live.pk

import android.os.Parcel
import android.os.Parcelable

data class PKLiverModel (
    var id:String="0",
    var user_name:String="",
    var user_sex:Int,
    var user_head_img_url:String="",
    var user_fans_num:String="",
    var user_level:Int
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; toString turns a null string
     * into the text "null", not the default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt()) {
    }

    /**
     * Any change to this order must be matched in the Parcel constructor, or the fields read back
     * will shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_name)
        parcel.writeInt(user_sex)
        parcel.writeString(user_head_img_url)
        parcel.writeString(user_fans_num)
        parcel.writeInt(user_level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKLiverModel> {
        override fun createFromParcel(parcel: Parcel): PKLiverModel {
            return PKLiverModel(parcel)
        }

        override fun newArray(size: Int): Array<PKLiverModel?> {
            return arrayOfNulls(size)
        }
    }
}
