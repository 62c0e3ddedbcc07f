package com.pelnonor.baseswago

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import com.pelnonor.baseswago.model.live.RoomAuthModel
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.room.enum_.RoomType

/**
 * Moderation on one user in a room: room permissions, kick, mute and room blacklists.
 */
class HandleVm(application: Application) : BaseViewModel(application) {
    val roomAuth = MutableLiveData<RoomAuthModel>()
    val blackState = MutableLiveData<Int>()
    val kickResult = MutableLiveData<Int>()
    val muteState = MutableLiveData<Int>()

    fun fetchRoomAuth(userId: String, roomId: String, roomType: Int) {
        requestData {
            val auth = if (roomType == RoomType.HOUSE.code) {
                ServiceHub.liveRoomApi.getHouseBroadcastAuth(roomId, userId)
            } else {
                ServiceHub.liveRoomApi.getBroadcastAuth(roomId, userId)
            }
            auth?.let { roomAuth.value = it }
        }
    }

    fun blackUser(userId: String, blackType: Int, type: Int) {
        requestData {
            ServiceHub.liveRoomApi.blackUser(userId, blackType, type)
            blackState.value = type
        }
    }

    fun kickUser(userId: String, roomId: String, type: Int) {
        requestData {
            ServiceHub.liveRoomApi.removeUser(roomId, userId, type)
            kickResult.value = type
        }
    }

    fun muteUser(userId: String, roomId: String, type: Int) {
        requestData {
            ServiceHub.liveRoomApi.forbidUserMsg(roomId, userId, type)
            muteState.value = type
        }
    }
}
