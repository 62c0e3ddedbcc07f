/*
 * Navigates through ARouter to the /base/WebViewActivity route and passes the given banner's
 * rotation_url as the "url" string extra.
 */
package com.pelnonor.room.base

import com.pelnonor.baseswago.model.live.RoomConfig
import com.alibaba.android.arouter.launcher.ARouter

object BannerClickHandler : (RoomConfig.BannersBean) -> Unit {
    override fun invoke(banner: RoomConfig.BannersBean) {
        ARouter.getInstance().build("/base/WebViewActivity")
            .withString("url", banner.rotation_url)
            .navigation()
    }
}
