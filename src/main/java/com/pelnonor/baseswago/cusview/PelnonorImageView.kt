/*
 * Puts the inflated avatar layout inside a FrameLayout and offers two helpers, callable as statics
 * from Java, that fill its avatar image. One loads a resource id through Glide and the other loads
 * a URL string through ImageLoader. Both helpers work on the view passed in, not on an instance of
 * their own.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.ViewAvatarBinding
import imageloader.ImageLoader

class PelnonorImageView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Set once in init. The helpers reach it through a safe call, so if it were null they would do
     * nothing.
     */
    private var binding: ViewAvatarBinding? = null

    init {
        val root = LayoutInflater.from(context)
        binding = ViewAvatarBinding.inflate(root, this, true)
    }

    companion object {
        @JvmStatic
        fun loadAvatar(view: PelnonorImageView, resId: Int) {
            view.binding?.apply {
                // The default avatar shows while the image loads and stays in place if the
                // resource fails. centerCrop fills the view and crops whatever overflows it.
                Glide.with(view.context)
                    .load(resId)
                    .centerCrop()
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(ivAvatar)
                var nowFrame = ""
                if (nowFrame.isNotEmpty()) {
                    ImageLoader.loadImage(ivFrame, view.context, nowFrame)
                }
            }
        }

        @JvmStatic
        fun setAvatarUrl(view: PelnonorImageView, avatarUrl: String) {
            view.binding?.apply {
                // The URL path has no placeholder or error image of its own here. What shows on
                // failure depends on ImageLoader.
                ImageLoader.loadImage(ivAvatar, view.context, avatarUrl)
                val nowFrame = ""
                if (nowFrame.isNotEmpty()) {
                    ImageLoader.loadImage(ivFrame, view.context, nowFrame)
                }
            }
        }
    }

}
