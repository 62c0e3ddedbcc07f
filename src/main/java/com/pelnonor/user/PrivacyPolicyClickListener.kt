/*
 * Click listener that opens the web view route, passing the privacy policy page as its "url"
 * extra.
 */
package com.pelnonor.user

import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.util.NoDoubleClickListener

class PrivacyPolicyClickListener : NoDoubleClickListener() {
    override fun onClick() {
        ARouter.getInstance().build("/base/WebViewActivity")
            .withString(
                "url",
                "http://agreement.example/html/privacyPolicy.html"
            )
            .navigation()
    }
}
