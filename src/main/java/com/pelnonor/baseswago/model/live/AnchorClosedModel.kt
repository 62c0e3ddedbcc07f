/*
 * Carries the figures for one ended broadcast (coins, members, user details and durations) and
 * implements Parcelable so it can travel in an Intent or Bundle; the Parcel constructor,
 * writeToParcel and CREATOR must agree on field order and types.
 */
package com.pelnonor.baseswago.model.live

import android.os.Parcel
import android.os.Parcelable

data class AnchorClosedModel(
        var broadcast_time: Long = 0,
        var income_coins: String?,
        var total_member: String?,
        var user_account: String?,
        var user_head_img_url: String?,
        var user_name: String?,

        // 该场总时长
        var total_broadcast_time: Long = 0,
        //今日总时长
        var today_total_time: Long = 0,
        // 本周总时长
        var week_total_time: Long = 0,
        // 有效天数 -- 每周开播天数
        var week_valid_day: Int = 0
) :Parcelable{
    /**
     * Reads values in exactly the order and types writeToParcel wrote them; adding or reordering a
     * field in one place without the other shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt()) {
    }

    /**
     * Null strings survive the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(broadcast_time)
        parcel.writeString(income_coins)
        parcel.writeString(total_member)
        parcel.writeString(user_account)
        parcel.writeString(user_head_img_url)
        parcel.writeString(user_name)
        parcel.writeLong(total_broadcast_time)
        parcel.writeLong(today_total_time)
        parcel.writeLong(week_total_time)
        parcel.writeInt(week_valid_day)
    }

    /**
     * No field holds a file descriptor, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnchorClosedModel> {
        override fun createFromParcel(parcel: Parcel): AnchorClosedModel {
            return AnchorClosedModel(parcel)
        }

        override fun newArray(size: Int): Array<AnchorClosedModel?> {
            return arrayOfNulls(size)
        }
    }

}
