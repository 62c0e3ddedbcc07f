/*
 * Holds one store product entry and makes it Parcelable so it can travel through an Android
 * Parcel. writeToParcel writes the eight fields in declaration order, the Parcel constructor reads
 * them back in that same order, and CREATOR builds instances from a Parcel.
 */
package com.pelnonor.baseswago.model.mine

import android.os.Parcel
import android.os.Parcelable

data class StoreItemBean(
    val product_name: String?,
    val product_url: String?,
    val product_svg_url: String?,
    val product_category: Int,
    val product_coin: Long,
    val expire_at: Long,
    val id: Long,

    var product_status: Int,
) : Parcelable {
    /**
     * Reads must match writeToParcel's order and types exactly, because swapping any two reads
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_name)
        parcel.writeString(product_url)
        parcel.writeString(product_svg_url)
        parcel.writeInt(product_category)
        parcel.writeLong(product_coin)
        parcel.writeLong(expire_at)
        parcel.writeLong(id)
        parcel.writeInt(product_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable.Creator that the Parcel framework uses to rebuild single items or allocate
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<StoreItemBean> {
        override fun createFromParcel(parcel: Parcel): StoreItemBean {
            return StoreItemBean(parcel)
        }

        override fun newArray(size: Int): Array<StoreItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
