package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The room's area for the likes shown over the video. */
class LikeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
