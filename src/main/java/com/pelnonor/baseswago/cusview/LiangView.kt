/*
 * Shows a user ID in one of two styles. A special ID is plain white text on a badge image, padded
 * to fit the badge. Otherwise the ID goes through the id_x format string in grey, on a transparent
 * background with no padding.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.ViewLiangBinding
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil

/**
 * Desc: 靓号
 */
class LiangView : FrameLayout {
    private var binding: ViewLiangBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(getContext())
        binding = ViewLiangBinding.inflate(view, this, true)

    }

     /**
      * Does nothing if the binding is null. Each branch sets text, color, background and padding,
      * so switching styles on a reused view leaves nothing from the other style.
      */
     fun updateLiang(isLiang: Boolean, id: String) {
        binding?.let {
            if (isLiang) {
                it.tvID.text = id
                it.tvID.setTextColor(ContextCompat.getColor(AppContext.getContext(),R.color._ffffff))
                it.tvID.setBackgroundResource(R.mipmap.icon_liang_bg)
                it.tvID.setPadding(DpPxUtil.dip2px(25f), 0, DpPxUtil.dip2px(8f), DpPxUtil.dip2px(2f))
            } else {
                it.tvID.text = String.format(AppContext.getContext().getResources().getString(R.string.id_x), id)
                it.tvID.setTextColor(ContextCompat.getColor(AppContext.getContext(),R.color._868686))
                it.tvID.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(),android.R.color.transparent))
                it.tvID.setPadding(0, 0, 0, 0)
            }
        }
    }
}
