package listeners

import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.model.home.BannerModel
import com.youth.banner.listener.OnBannerListener

/**
 * A tap on a hot list banner opens its rotation_url in the web page screen.
 */
object HotBannerListener : OnBannerListener<Any> {
    override fun OnBannerClick(data: Any, position: Int) {
        ARouter.getInstance().build("/base/WebViewActivity")
            .withString("url", (data as BannerModel).rotation_url)
            .navigation()
    }
}
