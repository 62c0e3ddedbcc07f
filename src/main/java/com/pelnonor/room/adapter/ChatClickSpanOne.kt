/*
 * Sends its message to the chat adapter's listener on click, if one is set, and the empty
 * updateDrawState skips link color and underline.
 */
package com.pelnonor.room.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import im.ChatMessage

class ChatClickSpanOne(private val chatAdapter: RoomChatAdapter, private val message: ChatMessage) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        chatAdapter.listener?.invoke(message)
    }

    override fun updateDrawState(ds: TextPaint) {

    }
}
