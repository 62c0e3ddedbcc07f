package com.pelnonor.baseswago

import com.pelnonor.baseswago.databinding.DialogPersonDataBinding
import svga.FileDownloader
import svga.SvgaDrawable
import svga.SvgaVideoItem

/**
 * Assumes the fragment's binding is a DialogPersonDataBinding. The cast throws otherwise.
 */
class VideoItemListener(private val fragment: PersonDataDFragment) : FileDownloader.SvgaCallback {

    override fun onLoaded(videoItem: SvgaVideoItem) {
        val drawable = SvgaDrawable(videoItem)
        (fragment.binding as DialogPersonDataBinding).avatarSvga.setImageDrawable(drawable)
        (fragment.binding as DialogPersonDataBinding).avatarSvga.startAnimation()

    }

    /**
     * On failure the avatar view is left unchanged.
     */
    override fun onFailed() {
    }
}
