/*
 * Carries a PK action from a sender to a receiver, with both sides' id, name and avatar plus an
 * integer action type, and implements Parcelable so Android can pass it through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, called by CREATOR,
 * reads them back in that same order.
 */
package com.pelnonor.baseswago.model.live.pk

import android.os.Parcel
import android.os.Parcelable

data class SendPKModel(
    val senderId: String = "0",
    val senderName: String = "",
    val senderAvatar: String = "",

    val receiverId: String = "0",
    val receiverName: String = "",
    val receiverAvatar: String = "",

    val actionType: Int = 0

):Parcelable
{
    // A missing string is read as the text "null" rather than failing.
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt()
    )

    // The write order must match the constructor's read order exactly, or the strings would come
    // back in the wrong fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(senderId)
        parcel.writeString(senderName)
        parcel.writeString(senderAvatar)
        parcel.writeString(receiverId)
        parcel.writeString(receiverName)
        parcel.writeString(receiverAvatar)
        parcel.writeInt(actionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendPKModel> {
        override fun createFromParcel(parcel: Parcel): SendPKModel {
            return SendPKModel(parcel)
        }

        /**
         * Gives the Parcelable framework an empty array of the requested size, with every slot
         * null until it fills them.
         */
        override fun newArray(size: Int): Array<SendPKModel?> {
            return arrayOfNulls(size)
        }
    }

}
