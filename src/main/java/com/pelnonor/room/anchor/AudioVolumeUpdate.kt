/*
 * Forwards RTC engine volume reports to AudioVolumeProcessor, but only while a room is set and its
 * type is AUDIO.
 */
package com.pelnonor.room.anchor

import audio.AudioVolumeProcessor
import app.room.ImRoomManager
import com.pelnonor.room.enum_.RoomType
import io.agora.rtc.IRtcEngineEventHandler

internal fun audioVolumeUpdate(volumeInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
    ImRoomManager.roomInfo?.let { roomInfo ->
        if (roomInfo.roomType == RoomType.AUDIO.code) {
            AudioVolumeProcessor.processVolumes(volumeInfos)
        }
    }
}
