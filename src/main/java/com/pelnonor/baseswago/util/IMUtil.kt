package com.pelnonor.baseswago.util

import android.util.Log
import android.widget.Toast
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

object IMUtil {

    /**
     * Logged in means the IM SDK reports a non-empty login user; null and empty both count as
     * logged out.
     */
    fun checkIsLogin():Boolean{
        return !V2TIMManager.getInstance().loginUser.isNullOrEmpty()
    }

    /**
     * onNotLoggedIn runs only when there is no IM login; a missing loginModel shows a toast
     * instead and joins nothing.
     */
    fun joinGroup(onNotLoggedIn:(()->Unit)?){
        if (checkIsLogin()){
            if (UserInfo.loginModel == null){
                Toast.makeText(AppContext.getContext(),"IM group not exit,please restart app",Toast.LENGTH_SHORT).show()
            }else{
                UserInfo.loginModel?.let {
                    // Joins loginModel.group_id with an empty join message; a failure surfaces
                    // only as a toast carrying the error code.
                    V2TIMManager.getInstance().joinGroup(it.group_id,"", object : V2TIMCallback{
                        override fun onError(code: Int, desc: String?) {
                            Toast.makeText(AppContext.getContext(),"IM join group error-$code",
                                Toast.LENGTH_SHORT).show()
                        }

                        override fun onSuccess() {
                            LogUtil.d("加入大群成功---${it.group_id}")
                        }
                    })
                }
            }
        }else{
            onNotLoggedIn?.invoke()
        }

    }

    /**
     * Only registers the listener; pass the same instance to removeConversationListener to stop
     * the updates.
     */
    fun updateUnreadMessageCount(conversationListener: V2TIMConversationListener){
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    /**
     * 取消监听
     */
    fun removeConversationListener(conversationListener: V2TIMConversationListener){
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
    }

    /**
     * 添加黑名单
     */
    fun addToBlackList(list:List<String>,call:()->Unit){
        // call runs only on success; on error the user sees a toast and call is skipped.
        V2TIMManager.getFriendshipManager().addToBlackList(list, object :
            V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
            override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                Toast.makeText(AppContext.getContext(), "Add to black list success", Toast.LENGTH_SHORT).show()
                call.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                Toast.makeText(AppContext.getContext(), "black fail code-$code", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 移除黑名单
     */
    fun deleteBlackList(list:List<String>,call:()->Unit){
        // On error only a log line is written, with no toast, and call is not invoked.
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, object : V2TIMValueCallback<List<V2TIMFriendOperationResult?>?> {
            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult?>?) {
                Toast.makeText(AppContext.getContext(), "delete the user from black list success", Toast.LENGTH_SHORT).show()
                call.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                Log.d("blacklist",code.toString())
            }
        })
    }
}
