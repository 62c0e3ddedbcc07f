package com.pelnonor.room.widget

import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import app.live.pk.PKListenerManager

class UserFooterPkGuardListener(private val userFooterView: UserFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        // Only status 1 reaches onMicClick; every other status shows a short toast and nothing
        // else.
        if (PKListenerManager.pkStatus == 1) {
            userFooterView.onMicClick?.invoke()
        } else {
            Toast.makeText(AppContext.getContext(), "当前主播正在PK，请稍后", Toast.LENGTH_SHORT).show()
        }
    }
}
