/*
 * Three actions each call one liveRoomApi method inside requestData and then echo their own type
 * argument into a LiveData. fetchRoomAuth instead stores what the server returns. Values are set
 * through value, which Android allows only on the main thread.
 */
package com.pelnonor.baseswago

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import com.pelnonor.baseswago.model.live.RoomAuthModel
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.room.enum_.RoomType

/**
 * Moderation requests on a room user. Each LiveData gets the type that was sent, once the server
 * has accepted it.
 */
class HandleVm(application: Application) : BaseViewModel(application) {

    val roomAuth = MutableLiveData<RoomAuthModel>()
    val muteState by lazy { MutableLiveData<Int>() }
    val kickResult by lazy { MutableLiveData<Int>() }
    val blackState by lazy { MutableLiveData<Int>() }

    //禁言 type 1，解除禁言 type 0
    fun muteUser(userId: String, roomId: String, type: Int) {
        // If the call throws, the assignment never runs and muteState keeps its previous value.
        requestData {
            ServiceHub.liveRoomApi.forbidUserMsg(roomId, userId, type)
            muteState.value = type
        }
    }

    //踢出房间
    fun kickUser(userId: String, roomId: String, type: Int) {
        requestData {
            ServiceHub.liveRoomApi.removeUser(roomId, userId, type)
            kickResult.value = type
        }
    }

    //拉黑 type 1，移除 type 0
    fun blackUser(userId: String, blackType: Int, type: Int) {
        requestData {
            ServiceHub.liveRoomApi.blackUser(userId, blackType, type)
            blackState.value = type
        }
    }

    fun fetchRoomAuth(userId: String, roomId: String, roomType: Int) {
        requestData {
            // For example, a roomType equal to RoomType.HOUSE.code takes the house endpoint. Every
            // other value, unknown ones included, takes the broadcast endpoint.
            val auth = if (roomType == RoomType.HOUSE.code) {
                ServiceHub.liveRoomApi.getHouseBroadcastAuth(roomId, userId)
            } else {
                ServiceHub.liveRoomApi.getBroadcastAuth(roomId, userId)
            }
            // A null answer leaves roomAuth untouched, so observers receive nothing rather than
            // null.
            auth?.let { roomAuth.value = it }
        }
    }
}
