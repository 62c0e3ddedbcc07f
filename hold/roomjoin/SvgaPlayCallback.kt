package roomjoin

import android.view.View
import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext
import u6.c_2
import u6.e_2
import u6.j_2

/**
 * svga 加载完成 回调
 */
class SvgaPlayCallback(private val banner: JoinRoomBanner) : e_2.d_2 {
    /**
     * For levels outside 0..19 the slide animation starts here, once the file has loaded, rather
     * than in showJoinAnimation.
     */
    override fun a(videoItem: j_2) {
        val drawable = c_2(videoItem)
        banner.svgaView?.setImageDrawable(drawable)
        banner.svgaView?.m(99999)
        banner.animatorSet?.start()
        // 开始
        banner.svgaView?.n()
        banner.rootView?.visibility = View.VISIBLE
    }

    override fun b() {
        Toast.makeText(AppContext.getContext(), "播放异常", Toast.LENGTH_SHORT).show()
    }
}
