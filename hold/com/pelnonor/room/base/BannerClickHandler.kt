package com.pelnonor.room.base

import com.pelnonor.baseswago.model.live.RoomConfig
import l.a_2

object BannerClickHandler : (RoomConfig.BannersBean) -> Unit {
    override fun invoke(banner: RoomConfig.BannersBean) {
        // Passes the banner's rotation_url under the key "url" to "/base/WebViewActivity".
        a_2.c().a("/base/WebViewActivity")
            .withString("url", banner.rotation_url)
            .navigation()
    }
}
