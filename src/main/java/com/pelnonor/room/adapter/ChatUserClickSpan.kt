/*
 * Lets a tap on a span of chat text report its message through the adapter's listener, if one is
 * set.
 */
package com.pelnonor.room.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import im.ChatMessage

class ChatUserClickSpan internal constructor(
    private val adapter: RoomChatAdapter,
    private val message: ChatMessage
) : ClickableSpan() {

    override fun onClick(widget: View) {
        adapter.listener?.invoke(message)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 移除下划线
    }

}
