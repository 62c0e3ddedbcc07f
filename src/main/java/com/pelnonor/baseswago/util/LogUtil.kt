/*
 * Logging entry points in tag-plus-message and message-only forms, with v exposed statically to
 * Java.
 */
package com.pelnonor.baseswago.util

// 日志输出已关闭，调用不做任何事
object LogUtil {

    fun d(tag:String,value:String){
    }

    fun d(value:String){
    }

    @JvmStatic
    fun v(tag:String,value:String){
    }

}
