/*
 * Converts one V2TIMMessage into an app-level object or null; CusNewMsgParser implements it.
 */
package im

import com.tencent.imsdk.v2.V2TIMMessage

interface MessageParser {
    fun parse(message: V2TIMMessage): Any?
}
