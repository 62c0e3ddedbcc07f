package com.pelnonor.room.anchor

import volume.AudioVolumeProcessor
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType
import io.agora.rtc.IRtcEngineEventHandler

/**
 * Volume reports are forwarded only while a room is set and its type is audio; otherwise they are
 * dropped.
 */
internal fun audioVolumeUpdate(volumeInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
    ImRoomManager.getRoomInfo()?.let { roomInfo ->
        if (roomInfo.getRoomType() == RoomType.AUDIO.code) {
            AudioVolumeProcessor.processVolumes(volumeInfos)
        }
    }
}
