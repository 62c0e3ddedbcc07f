/*
 * Forwards an official summary message to the view model's callback, but only when the message's
 * user id matches the signed-in user.
 */
package com.pelnonor.home.innerhome

import com.pelnonor.baseswago.model.home.OfficialSumModel
import com.pelnonor.baseswago.model.im.CusNewMsgBean
import com.pelnonor.baseswago.util.UserInfo

internal class OfficialSumMessageHandler(private val viewModel: HomeVm) : (CusNewMsgBean<*>) -> Unit {
    override fun invoke(message: CusNewMsgBean<*>) {
        // Null data or no signed-in user ends here without a callback.
        val data = message.data as OfficialSumModel? ?: return
        val userInfo = UserInfo.getUserInfo() ?: return
        if (data.userId != userInfo.id) return
        viewModel.officialSumCallback?.invoke(data)
    }
}
