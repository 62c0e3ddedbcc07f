package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The room's public chat list. */
class ChatRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
