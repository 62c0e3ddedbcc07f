package com.pelnonor.baseswago

import com.pelnonor.baseswago.databinding.DialogPersonDataBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Assumes the fragment's binding is a DialogPersonDataBinding. The cast throws otherwise.
 */
class VideoItemListener(private val fragment: PersonDataDFragment) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        (fragment.binding as DialogPersonDataBinding).avatarSvga.setImageDrawable(drawable)
        (fragment.binding as DialogPersonDataBinding).avatarSvga.startAnimation()

    }

    /**
     * On failure the avatar view is left unchanged.
     */
    override fun onError() {
    }
}
