package com.pelnonor.room.adapter

import android.view.View
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Decodes url for a row's view and passes the result on only while the view still waits for url,
 * so a late decode does not land on a recycled row.
 */
internal fun SVGAParser.decodeForRow(url: URL, view: View, callback: SVGAParser.ParseCompletion) {
    view.tag = url
    decodeFromURL(url, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (view.tag === url) callback.onComplete(videoItem)
        }

        override fun onError() {
            if (view.tag === url) callback.onError()
        }
    })
}
