package com.pelnonor.baseswago.util

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Reads the padding out of a bitmap's serialized nine-patch chunk. */
class NinePatchChunk {
    val mPaddings = Rect()

    companion object {
        /** Null when the chunk is not a serialized nine-patch (first byte 0) or too short. */
        fun deserialize(data: ByteArray): NinePatchChunk? {
            if (data.size < 32 || data[0].toInt() == 0) return null
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder())
            // Skips the flag, the three counts and the two offsets that precede the padding.
            buffer.position(12)
            return NinePatchChunk().apply {
                mPaddings.left = buffer.int
                mPaddings.right = buffer.int
                mPaddings.top = buffer.int
                mPaddings.bottom = buffer.int
            }
        }
    }
}
