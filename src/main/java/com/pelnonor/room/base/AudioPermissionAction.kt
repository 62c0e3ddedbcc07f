/*
 * Requests the microphone and camera runtime permissions through PermissionX whenever invoked, and
 * hands the result to an AudioSeatPermissionCallback built from the fragment and seat model.
 */
package com.pelnonor.room.base

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.permissionx.guolindev.PermissionX
import seat.AudioSeatPermissionCallback

class AudioPermissionAction(
    private val activity: FragmentActivity,
    private val fragment: BaseComFragment<*>,
    private val model: AudioSeatModel
) : () -> Unit {
    override fun invoke() {
        // Both permissions are asked for in one request, not one after the other.
        PermissionX.init(activity).permissions(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ).request(AudioSeatPermissionCallback(fragment, model))
    }
}
