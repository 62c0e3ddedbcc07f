package com.pelnonor.user.level

import com.pelnonor.baseswago.util.NoDoubleClickListener
import router.PageRouter

class RechargeClickListener : NoDoubleClickListener(){
    override fun onClick() {
        // Opens the recharge page through its router path.
        null != PageRouter.getInstance().build("/user/RechargeActivity").navigation()
    }
}
