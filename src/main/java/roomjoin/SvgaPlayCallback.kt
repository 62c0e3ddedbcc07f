/*
 * Shows the banner's level entrance once its asset is parsed.
 */
package roomjoin

import android.view.View
import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * svga 加载完成 回调
 */
class SvgaPlayCallback(private val banner: JoinRoomBanner) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        banner.svgaView?.setImageDrawable(drawable)
        // The very high loop count keeps it playing through the whole slide; JoinAnimatorListener
        // stops it when the set ends.
        banner.svgaView?.setLoops(99999)
        // The slide for this branch begins only here.
        banner.animatorSet?.start()
        // 开始
        banner.svgaView?.startAnimation()
        banner.rootView?.visibility = View.VISIBLE
    }

    override fun onError() {
        Toast.makeText(AppContext.getContext(), "播放异常", Toast.LENGTH_SHORT).show()
    }
}
