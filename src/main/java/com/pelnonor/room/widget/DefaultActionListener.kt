/*
 * Each click asks RtcEngineManager to switch the camera; it holds no view reference.
 */
package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener
import app.rtc.RtcEngineManager

class DefaultActionListener : NoDoubleClickListener() {
    override fun onClick() {
        RtcEngineManager.switchCamera()
    }
}
