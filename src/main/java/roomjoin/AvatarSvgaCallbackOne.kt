/*
 * Parse callback for the custom avatar of senders at levels 10 to 14: it wraps the parsed
 * animation in a drawable on the banner's avatar view and starts it.
 */
package roomjoin

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 自定义头像 加载回调
 */
class AvatarSvgaCallbackOne(private val banner: JoinRoomBanner) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        banner.svgAvatar?.setImageDrawable(drawable)
        banner.svgAvatar?.startAnimation()
    }

    override fun onError() {
    }
}
