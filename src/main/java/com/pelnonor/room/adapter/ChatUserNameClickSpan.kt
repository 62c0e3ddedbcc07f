/*
 * Tapping the spanned name forwards its chat message to the adapter's listener; nothing happens
 * while that listener is null.
 */
package com.pelnonor.room.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import im.ChatMessage

class ChatUserNameClickSpan internal constructor(
    private val adapter: RoomChatAdapter,
    private val message: ChatMessage
) : ClickableSpan() {

    override fun onClick(widget: View) {
        adapter.listener?.invoke(message)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 移除下划线，保持原有颜色
    }

}
