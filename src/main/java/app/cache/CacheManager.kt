package app.cache

import android.content.Context
import app.conversation.ActionCallback
import app.conversation.ConversationObserver
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import im.ImCache
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the observers of the IM connection and hands them its events.
 */
object CacheManager {
    private val observers = CopyOnWriteArrayList<ConversationObserver>()

    @JvmStatic
    fun addObserver(observer: ConversationObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    /** The IM account was logged in elsewhere. */
    @JvmStatic
    fun notifyForceOffline() {
        observers.forEach { it.onForceOffline() }
    }

    /** Starts the IM SDK; a kick from the IM server reaches the observers. */
    @JvmStatic
    fun init(context: Context, sdkAppId: Int) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, V2TIMSDKConfig(), object : V2TIMSDKListener() {
            override fun onKickedOffline() {
                notifyForceOffline()
            }
        })
    }

    /** IM login; the result goes to the callback (ImLoginCallback then joins the big group). */
    @JvmStatic
    fun login(userId: String, userSig: String, callback: ActionCallback) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                callback.onSuccess(null)
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError("IM", code, desc)
            }
        })
    }

    /** IM logout; the result goes to the callback. */
    @JvmStatic
    fun logout(callback: ActionCallback) {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                callback.onSuccess(null)
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError("IM", code, desc)
            }
        })
    }

    /** Drops the IM sessions cached for the account that logged out. */
    @JvmStatic
    fun clear() {
        ImCache.getSessions().clear()
    }
}
