package roomjoin

import u6.c_2
import u6.e_2
import u6.j_2

/**
 * 自定义头像 加载回调
 */
class AvatarSvgaCallbackOne(private val banner: JoinRoomBanner) : e_2.d_2 {
    /**
     * Puts the loaded custom avatar into svgAvatar. A load failure is ignored.
     */
    override fun a(videoItem: j_2) {
        val drawable = c_2(videoItem)
        banner.svgAvatar?.setImageDrawable(drawable)
        banner.svgAvatar?.n()
    }

    override fun b() {
    }
}
