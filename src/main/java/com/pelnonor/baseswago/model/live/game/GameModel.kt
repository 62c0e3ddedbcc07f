/*
 * Makes a game entry Parcelable so it can travel inside a Bundle or Intent. The secondary
 * constructor reads back the four strings and the three ints in exactly the order writeToParcel
 * writes them, and CREATOR builds instances from a parcel through that constructor.
 */
package com.pelnonor.baseswago.model.live.game

import android.os.Parcel
import android.os.Parcelable

/**
 * One game; its fields are copied into the same-named RoomModel fields when chosen.
 */
data class GameModel(
    var game_icon_url: String? = null,
    var game_url: String? = null,
    var game_api_url: String? = null,
    var game_down_url: String? = null,
    var game_type: Int = 0,
    var game_version: Int = 0,
    var is_full_game: Int = 0
) : Parcelable {
    /**
     * The reads must keep the write order in writeToParcel. Swapping two reads would put, say, the
     * game url into the icon field, or shift the int values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_icon_url)
        parcel.writeString(game_url)
        parcel.writeString(game_api_url)
        parcel.writeString(game_down_url)
        parcel.writeInt(game_type)
        parcel.writeInt(game_version)
        parcel.writeInt(is_full_game)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameModel> {
        override fun createFromParcel(parcel: Parcel): GameModel {
            return GameModel(parcel)
        }

        override fun newArray(size: Int): Array<GameModel?> {
            return arrayOfNulls(size)
        }
    }
}
