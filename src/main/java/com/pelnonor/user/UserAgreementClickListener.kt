/*
 * Click listener that opens the web view route, passing the user agreement page as its "url"
 * extra.
 */
package com.pelnonor.user

import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.util.NoDoubleClickListener

class UserAgreementClickListener : NoDoubleClickListener() {
    override fun onClick() {
        ARouter.getInstance().build("/base/WebViewActivity")
            .withString(
                "url",
                "http://agreement.example/html/userAgreement.html"
            )
            .navigation()
    }
}
