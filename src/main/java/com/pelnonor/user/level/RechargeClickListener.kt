/*
 * Opens the recharge screen through its ARouter route, while NoDoubleClickListener filters out
 * repeated taps.
 */
package com.pelnonor.user.level

import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.alibaba.android.arouter.launcher.ARouter

class RechargeClickListener : NoDoubleClickListener(){
    override fun onClick() {
        null != ARouter.getInstance().build("/user/RechargeActivity").navigation()
    }
}
