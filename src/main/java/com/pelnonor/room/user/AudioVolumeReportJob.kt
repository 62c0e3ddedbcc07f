/*
 * Forwards one batch of per-speaker volume readings to AudioVolumeProcessor, but only while a
 * current room exists and its type code equals RoomType.AUDIO's.
 */
package com.pelnonor.room.user

import audio.AudioVolumeProcessor
import com.pelnonor.room.enum_.RoomType
import io.agora.rtc.IRtcEngineEventHandler
import app.room.ImRoomManager

class AudioVolumeReportJob(private val infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {

    fun run() {
        val room = ImRoomManager.roomInfo
        if (room != null && room.roomType == RoomType.AUDIO.code) {
            AudioVolumeProcessor.processVolumes(infos)
        }
    }
}
