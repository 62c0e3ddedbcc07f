/*
 * Receives the result of an emoji image load. When a bitmap arrives, it covers the characters from
 * start to end of the shared spannable with an image span built by
 * RoomChatAdapter.createBitmapSpan.
 */
package com.pelnonor.room.adapter

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Kotlin lambda 类：图片加载完成后在指定区间设置图片 Span
 */
internal class EmojiSpanLoader(
    private val spannable: SpannableString,
    private val adapter: RoomChatAdapter,
    private val holder: BaseViewHolder,
    private val start: Int,
    private val end: Int
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap leaves that range as plain text.
        if (bitmap != null) {
            spannable.setSpan(
                RoomChatAdapter.createBitmapSpan(adapter, bitmap, holder.itemView as ViewGroup),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
