package com.pelnonor.home

import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Result of the camera button's CAMERA and RECORD_AUDIO request: with both granted the anchor room
 * opens, otherwise the denied permissions are shown.
 */
class CameraPermissionCallback(private val fragment: HomeFragment) : RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            ARouter.getInstance().build("/room/AnchorRoomActivity").navigation(fragment.activity)
        } else {
            val context = fragment.context ?: return
            Toast.makeText(context, context.getString(R.string.these_permissions_denied) + deniedList, Toast.LENGTH_LONG).show()
        }
    }
}
