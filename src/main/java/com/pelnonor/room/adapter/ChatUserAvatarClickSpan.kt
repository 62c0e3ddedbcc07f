/*
 * Clickable chat span that hands its message to the adapter's listener on a tap; while that
 * listener is null, taps are ignored.
 */
package com.pelnonor.room.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import im.ChatMessage

class ChatUserAvatarClickSpan internal constructor(
    private val adapter: RoomChatAdapter,
    private val message: ChatMessage
) : ClickableSpan() {

    override fun onClick(widget: View) {
        adapter.listener?.invoke(message)
    }

    /**
     * Not calling super also keeps the link color off.
     */
    override fun updateDrawState(ds: TextPaint) {
        // 移除下划线
    }

}
