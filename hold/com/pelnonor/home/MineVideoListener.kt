package com.pelnonor.home

import svga.FileDownloader
import svga.SvgaDrawable
import svga.SvgaVideoItem

class MineVideoListener(private val fragment: MineFragment) : FileDownloader.SvgaCallback {
    override fun onSuccess(videoItem: SvgaVideoItem) {
        // The fragment's binding must still exist when the download result arrives.
        fragment.binding.avatarSvga.setImageDrawable(SvgaDrawable(videoItem))
        fragment.binding.avatarSvga.startAnimation()
    }

    override fun onFailure() {

    }
}
