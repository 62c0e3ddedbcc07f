/*
 * Wraps a V2TIMMessage and a typed payload as a GroupMessage. Set v2TIMMessage before calling
 * getGroupId or getTIMMessage, since both throw a NullPointerException while it is null.
 */
package com.pelnonor.baseswago.model.im

import com.tencent.imsdk.v2.V2TIMMessage
import im.GroupMessage

class CusNewMsgBean<E>:GroupMessage {
    @JvmField
    var type=0
    var data:E?=null
    get() = field
    var v2TIMMessage:V2TIMMessage?=null
    get() = field


    override fun getGroupId(): String {
      return v2TIMMessage!!.groupID
    }

    override fun getType(): Int {
      return type
    }

    //获取新消息的对象
    fun getTIMMessage(): V2TIMMessage {
       return v2TIMMessage!!
    }
}
