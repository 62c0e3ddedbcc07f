/*
 * Callback for sending an IM message that writes a debug log entry on success.
 */
package com.pelnonor.room.hongbao

import com.pelnonor.baseswago.util.LogUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

internal class SendMessageCallback : V2TIMValueCallback<V2TIMMessage> {
    override fun onSuccess(message: V2TIMMessage?) {
        LogUtil.d("发送成功")
    }

    override fun onError(code: Int, desc: String?) {

    }
}
