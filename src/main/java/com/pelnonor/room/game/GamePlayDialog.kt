/*
 * Shows a web game in a full-height dialog that is pinned to the bottom and has no dim, and links
 * that game to the live room. initView reads the url and gameType arguments, builds a WebView and
 * a floating chat button inside playLayout, then loads the url. It also adds eventBus handlers
 * that turn room group messages of types 1001 to 1006 into javascript:onMessage(...) calls on the
 * page. The page calls back through GameJsBridge, exposed to script as jsLoad, and its
 * getGameNeedInfo call is where eventBus.register() happens. onDestroyView unregisters the bus,
 * destroys the WebView and then runs destroyCallback.
 */
package com.pelnonor.room.game

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.dialog.PayDialog
import com.pelnonor.baseswago.model.im.BeautyHostGameData
import com.pelnonor.baseswago.model.im.CusNewMsgBean
import com.pelnonor.baseswago.model.im.GameData
import com.pelnonor.baseswago.model.live.game.GameInfoModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.FileUtil
import com.pelnonor.baseswago.util.MD5Util
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.databinding.DialogGamePlayBinding
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import im.GroupMessage
import im.IMDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.DimensionUtils
import java.io.File

/**
 * Implements RoomActiveListener so it can be added to ImRoomManager in initView and removed on
 * destroy or detach; the room callbacks in this class are left empty.
 */
class GamePlayDialog : BaseXDFragment<DialogGamePlayBinding>(), RoomActiveListener {
    private var url = ""
    private var gameType = ""
    private var fileUrl = ""
    private var webView: WebView? = null
    /**
     * Runs from onDestroyView after the teardown, and it still runs if that teardown throws,
     * because the call sits outside the try.
     */
    var destroyCallback: (() -> Unit)? = null
    /**
     * Called by the floating chat button; if the host never sets it, a tap does nothing.
     */
    var chatClickListener: (() -> Unit)? = null
    /**
     * Inner class instance, so the bridge methods reach this dialog's webView, eventBus, gson and
     * childFragmentManager.
     */
    private val jsBridge: GameJsBridge by lazy { GameJsBridge() }
    private val gson: Gson by lazy { Gson() }
    /**
     * Each dialog owns its own dispatcher: handlers are added in initView, register() is called
     * from the bridge, and unregister() is called in onDestroyView.
     */
    private val eventBus: IMDispatcher = IMDispatcher()

    /**
     * These settings are applied at construction: the dialog stays open on outside touches, sits
     * at the bottom, draws no background dim and fills the height.
     */
    init {
        setCanceledOnTouchOutside(false)
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)
        setMatchParentHeight()
    }

    override fun initView() {
        ImRoomManager.addListener(this)
        // Without arguments no WebView is built and nothing loads, but the message handlers below
        // are still added.
        arguments?.let {
            url = it.getString("url", "")
            gameType = it.getString("gameType", "")
            if (url.startsWith("file://")) {
                fileUrl = url
            }
            // The views need an Activity context, so if the fragment has no activity, neither the
            // WebView nor the chat button is created.
            activity?.let {
                webView = WebView(it).apply {
                    // The chat button is 40 by 40 dp, tied to the bottom-left of cl and placed 10
                    // dp from the left edge.
                    val params = ConstraintLayout.LayoutParams(DpPxUtil.dip2px(40f), DpPxUtil.dip2px(40f)).apply {
                        bottomToBottom = R.id.cl
                        leftToLeft = R.id.cl
                        leftMargin = DpPxUtil.dip2px(10f)
                        //设置外边距根据游戏不同进行调整
                        if (gameType == "9") {
                            bottomMargin = DimensionUtils.getStatusBarHeight(it)
                        } else {
                            bottomMargin = DimensionUtils.getStatusBarHeight(it) - DimensionUtils.dp2px( 40f)
                        }
                    }
                    val iv = ImageView(it)
                    iv.setBackgroundResource(R.drawable.shape_80000000_20)
                    iv.setImageResource(R.mipmap.live_chat)
                    iv.layoutParams = params
                    iv.setOnClickListener(object :NoDoubleClickListener(){
                        override fun onClick() {
                            chatClickListener?.invoke()
                        }
                    })
                    settings.javaScriptEnabled = true
                    // The bridge is registered under jsLoad before loadUrl, so the page can reach
                    // it from its first load; only the @JavascriptInterface methods of
                    // GameJsBridge can be called from script.
                    addJavascriptInterface(jsBridge, "jsLoad")
                    settings.allowUniversalAccessFromFileURLs = true
                    settings.allowFileAccess = true
                    settings.allowFileAccessFromFileURLs = true
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.domStorageEnabled = true
                    setHorizontalScrollBarEnabled(true)
                    isVerticalScrollBarEnabled = true
                    // Clears the memory and disk cache each time the dialog builds its WebView, so
                    // the page is not served from earlier cached copies.
                    clearCache(true)
                    setBackgroundColor(Color.TRANSPARENT)

                    webViewClient = object : WebViewClient() {
                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
                            super.onReceivedError(view, request, e)
                            try {
                                if (fileUrl.isNotEmpty() && request?.isForMainFrame == true) {
                                    lifecycleScope.launch {
                                        withContext(Dispatchers.IO) {
                                            // Drop the "file://" scheme and the last 11 characters to get the folder path
                                            val path = fileUrl.substring(7, fileUrl.length - 11)
                                            val folder = File(path)
                                            FileUtil.deleteFile(folder)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // Returns the default result, so WebView keeps handling navigations
                            // inside the page itself.
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                    // The WebView takes the full screen width and height in pixels, and it is
                    // added before the chat button so the button draws on top of it.
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                        width = DpPxUtil.getScreenWidth()
                        bottomToBottom = R.id.cl
                        height = DpPxUtil.getScreenHeight()
                        layoutParams = this
                    }
                    binding.playLayout.addView(this)
                    binding.playLayout.addView(iv)
                }
                // Runs only after both views are attached to playLayout.
                webView?.loadUrl(url)
            }
        }
        // Types 1001 and 1002 carry GameData and are forwarded with their own type so the page can
        // tell them apart; if the data field is null, the message is dropped.
        eventBus.addHandler<GroupMessage>(1001) {
            val gameData = (it as CusNewMsgBean<*>).data as GameData?
            gameData?.let { data ->
                sendGameData(this, data,1001)
            }
        }
        eventBus.addHandler<GroupMessage>(1002) {
            val gameData = (it as CusNewMsgBean<*>).data as GameData?
            gameData?.let { data ->
                sendGameData(this, data,1002)
            }
        }
        // Types 1003 to 1005 carry BeautyHostGameData; sendBeautyHostData decides by type whether
        // userId is included.
        eventBus.addHandler<GroupMessage>(1003) {
            val gameData = (it as CusNewMsgBean<*>).data as BeautyHostGameData?
            gameData?.let { data ->
                sendBeautyHostData(this, data,1003)
            }
        }
        eventBus.addHandler<GroupMessage>(1004) {
            val gameData = (it as CusNewMsgBean<*>).data as BeautyHostGameData?
            gameData?.let { data ->
                sendBeautyHostData(this, data,1004)
            }
        }
        eventBus.addHandler<GroupMessage>(1005) {
            val gameData = (it as CusNewMsgBean<*>).data as BeautyHostGameData?
            gameData?.let { data ->
                sendBeautyHostData(this, data,1005)
            }
        }
        eventBus.addHandler<GroupMessage>(1006) {
            // Type 1006 passes the custom message through: the customElem bytes are decoded as
            // UTF-8 and parsed as JSON, and only the inner data object goes to onMessage. A
            // missing data key makes getJSONObject throw JSONException.
            val v2TIMMessage = (it as CusNewMsgBean<*>).v2TIMMessage
            if (v2TIMMessage != null) {
                val messageInfo = String(v2TIMMessage.customElem.data)
                val messageJson = JSONObject(messageInfo).getJSONObject("data")
                webView?.loadUrl("javascript:onMessage($messageJson)")
            }
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        try {
            // The order matters. The bus is unregistered first so no handler pushes into a WebView
            // that is being torn down, and the view is detached from its parent before destroy().
            // Any exception is logged, and the teardown still reaches destroyCallback and super.
            eventBus.unregister()
            webView?.apply {
                this.webChromeClient = null
                val parent: ViewGroup? = this.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(this)
                }
                this.stopLoading()
                this.clearHistory()
                this.removeAllViews()
                this.clearCache(true)
                this.destroy()
                // Once the field is null, later onMessage pushes from the bus or the pay dialog do
                // nothing.
                this@GamePlayDialog.webView = null
                binding.playLayout.removeAllViews()
            }
            ImRoomManager.removeListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        destroyCallback?.invoke()
        super.onDestroyView()
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
    }

    inner class GameJsBridge {
        @JavascriptInterface
        fun getGameNeedInfo(): String {
            // Called by the page to get its startup info, and it also registers eventBus. It
            // returns the Gson JSON of GameInfoModel, or an empty string when room, user or login
            // info is missing. It expects ImRoomManager.roomInfo to be a UserRoomModel.
            eventBus.register()
            val roomInfo = ImRoomManager.roomInfo
            val userInfo = UserInfo.getUserInfo()
            val loginModel = UserInfo.loginModel
            if (roomInfo != null && userInfo != null && loginModel != null) {
                val userRoomModel = roomInfo as UserRoomModel
                // A missing roomModel or broadcast_id gives an empty roomId instead of failing.
                val roomId = userRoomModel.roomModel?.broadcast_id ?: ""
                val userId = userInfo.id
                val beautyId = roomInfo.anchorId
                val anchorType = roomInfo.anchorType
                val language = PelnonorInfo.getLanguageCode()
                val versionCode = PelnonorInfo.getVersionCode()
                val channelId = PelnonorInfo.appClient
                val deviceId = PelnonorInfo.getDeviceInfo()
                val distributionId = PelnonorInfo.channel
                val apiUrl = roomInfo.gameApiBaseUrl
                val gamesName = roomInfo.gameType
                val token = loginModel.token

                val model = GameInfoModel(
                    roomId, userId, beautyId, anchorType, language, versionCode,
                    channelId, deviceId, distributionId, apiUrl, gamesName, token
                )
                return gson.toJson(model)
            } else {
                return ""
            }
        }

        @JavascriptInterface
        fun recharge() {
            // Opens the pay dialog as a child fragment. Each balance change is sent to the page as
            // {"type":1000,"data":{"userAmount":balance}}, and this send is skipped once webView
            // is null.
            PayDialog.newInstance().apply {
                onBalanceChanged = { balance ->
                    val balanceMsg = JSONObject()
                    balanceMsg.put("type", 1000)
                    val dataMsg = JSONObject()
                    dataMsg.put("userAmount", balance)
                    balanceMsg.put("data", dataMsg)
                    webView?.loadUrl("javascript:onMessage($balanceMsg)")
                }
            }.show(childFragmentManager, "PayDialog")
        }

        @JavascriptInterface
        fun closeGame() {
            // Dismisses with state loss allowed, so a close that arrives after state is saved does
            // not throw; onDestroyView then does the teardown.
            dismissAllowingStateLoss()
        }

        @JavascriptInterface
        fun decodeStr(encodeData: String): String {
            // Returns the output of MD5Util.decryptAES for the string the page supplies, without
            // changing it.
            val decodeData = MD5Util.decryptAES(encodeData)
            return decodeData
        }
    }

    // Also Fragment.onDetach, so it calls super.
    override fun onDetach() {
        super.onDetach()
        // The listener is removed here as well as in onDestroyView, and the dialog is dismissed so
        // it does not outlive its host.
        ImRoomManager.removeListener(this)
        dismissAllowingStateLoss()
    }

    override fun onPause2() {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    override fun onUpdate() {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    companion object {
        /**
         * Builds {"type":type,"data":{userId,betsCamp,betsAmount,campTotalAmount}} and calls the
         * page's onMessage with it. JSONObject's string form is a JSON literal, so it can go
         * straight into the javascript: URL. A null field is left out, because put with null
         * removes the key.
         */
        private fun sendGameData(activity: GamePlayDialog, data: GameData,type:Int) {
            val jsonObject = JSONObject()
            jsonObject.put("type", type)

            val dataObject = JSONObject()
            dataObject.put("userId", data.userId)
            dataObject.put("betsCamp", data.betsCamp)
            dataObject.put("betsAmount", data.betsAmount)
            dataObject.put("campTotalAmount", data.campTotalAmount)
            jsonObject.put("data", dataObject)

            activity.webView?.loadUrl("javascript:onMessage($jsonObject)")
        }
        private fun sendBeautyHostData(activity: GamePlayDialog, data: BeautyHostGameData,type:Int) {
            val jsonObject = JSONObject()
            jsonObject.put("type", type)

            val dataObject = JSONObject()
            dataObject.put("bankUserId", data.bankUserId)
            dataObject.put("bankHeadImgUrl", data.bankHeadImgUrl)
            dataObject.put("bankPoolCoins", data.bankPoolCoins)
            // Types 1004 and 1005 add userId. Type 1003 sends only the bank fields, while 1004
            // gives {"type":1004,"data":{bankUserId,bankHeadImgUrl,bankPoolCoins,userId}}.
            if (type == 1004 || type == 1005) {
                dataObject.put("userId", data.userId)
            }
            jsonObject.put("data", dataObject)

            activity.webView?.loadUrl("javascript:onMessage($jsonObject)")
        }
    }
}
