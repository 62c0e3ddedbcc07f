/*
 * Routed screen that shows the injected url in a WebView, built at runtime and placed below the
 * toolbar. loadData does all the setup: it injects route arguments and appends a JSON object of
 * login and device values to the user agent. It also installs a page client that sets the title
 * and sends http links on other hosts to an external app, plus a chrome client that answers file
 * inputs with one picked, compressed photo. Back presses and the back key share one rule for going
 * back or finishing, and onDestroy tears the view down.
 */
package com.pelnonor.baseswago.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.huantansheng.easyphotos.setting.Setting
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.ActivityWebBinding
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.GlideEngine
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import app.album.AlbumOpener
import com.huantansheng.easyphotos.callback.SelectCallback
import com.alibaba.android.arouter.launcher.ARouter
import text.StringUtil
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import top.zibin.luban.Luban
import java.util.ArrayList
import com.huantansheng.easyphotos.models.album.entity.Photo

/**
 * 封装的WebView
 */
@Route(path = "/base/WebViewActivity")
class WebViewActivity : BaseXActivity<ActivityWebBinding>() {

    /**
     * Filled by ARouter.inject in loadData from the route extras. It is also the base used by the
     * host check and by handleBackPress.
     */
    @Autowired
    @JvmField
     var url: String = ""
    /**
     * Null until loadData creates it; onDestroy releases it.
     */
    private var webView: WebView? = null
    /**
     * The single JsBridge instance is created when its value is first read, at registration below.
     */
    private val jsBridgeLazy = lazy { JsBridge() }

    override fun setupContent() = Unit

    override fun loadData() {
        // Injection must come first, because url is read by loadUrl and by the link checks.
        ARouter.getInstance().inject(this)
        bindBackButton(binding.toolbarBinding.ivBack)
        webView = WebView(this)
        try {
            // A missing token or user id becomes an empty string. If anything throws while the
            // object is built, the user agent keeps its default value.
            val cookieMap = JSONObject()
            cookieMap.put(
                "TokenParam", "${UserInfo.loginModel?.token ?: ""}"
            )
            cookieMap.put(
                "UserIdParam", "${UserInfo.getUserInfo()?.id ?: ""}"
            )
            cookieMap.put("LocaleParam", PelnonorInfo.getLanguageCode())
            cookieMap.put(
                "AppVersionParam", PelnonorInfo.getVersionCode()
            )
            cookieMap.put(
                "ClientParam", PelnonorInfo.appClient
            )
            cookieMap.put(
                "ChannelParam",
                PelnonorInfo.channel
            )
            cookieMap.put("DeviceParam", PelnonorInfo.getDeviceInfo())
            // The JSON text follows the default user agent with no separator, e.g. the default
            // string followed directly by {"TokenParam":"…","UserIdParam":"…",…}.
            webView!!.settings.userAgentString =
                webView!!.settings.userAgentString + cookieMap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView!!.settings.javaScriptEnabled = true
        // Pages reach JsBridge methods through the global object jsLoad.
        webView!!.addJavascriptInterface(jsBridgeLazy.value, "jsLoad")
        webView!!.settings.allowUniversalAccessFromFileURLs = false
        webView!!.settings.allowFileAccess = true
        webView!!.settings.allowFileAccessFromFileURLs = false
        webView!!.settings.useWideViewPort = true
        webView!!.settings.loadWithOverviewMode = true
        webView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        webView!!.settings.domStorageEnabled = true
        webView!!.isHorizontalScrollBarEnabled = true
        webView!!.isVerticalScrollBarEnabled = true
        // Passing true also drops disk-cached files, so each opening fetches resources again.
        webView!!.clearCache(true)
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The toolbar follows the document title of each finished page; a null title
                // leaves the previous text.
                view?.title?.let { title ->
                    binding.toolbarBinding.tvTitle.text = title
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The user agent carries the login token, so a page on another host opens in the browser.
                val target = request?.url
                if (target?.scheme?.startsWith("http") == true && target.host != Uri.parse(url).host) {
                    startActivity(Intent(Intent.ACTION_VIEW, target))
                    return true
                }
                // Same-host and non-http links get the default handling inside the WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView!!.webChromeClient = object : WebChromeClient() {

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                // Shared with FileChooserCallback, which writes the compressed file's path into
                // it.
                var path = Ref.ObjectRef<String>()
                path.element = ""
                val albumBuilder =
                    AlbumOpener.openAlbum(
                        this@WebViewActivity,
                        true,
                        GlideEngine.getInstance()
                    )
                // Set before the picker starts, so it uses this app's file provider authority.
                Setting.fileProviderAuthority = AppContext.getContext().packageName + ".fileprovider"
                // One photo at most, matching the single Uri that FileChooserCallback returns.
                albumBuilder.setCount(1)
                albumBuilder.start(object : SelectCallback() {
                        override fun onResult(ps: ArrayList<Photo>?, isOriginal: Boolean) {
                            if (ps != null) {
                                if (ps.size > 0) {
                                    val photo = ps[0] as Photo;
                                    // Luban compresses the first picked photo and leaves files
                                    // under 100 KB as they are; the result or the failure reaches
                                    // the page through FileChooserCallback.
                                    val compressBuilder = Luban.with(this@WebViewActivity)
                                    compressBuilder.load(photo.path)
                                    compressBuilder.ignoreBy(100)
                                    compressBuilder.setCompressListener(
                                        FileChooserCallback(
                                            callback,
                                            path
                                        )
                                    )
                                    compressBuilder.launch()
                                }
                            }
                        }

                        // Cancelling answers the page with null, so its file input is released.
                        override fun onCancel() {
                            if (callback != null) {
                                callback.onReceiveValue(null)
                            }
                        }
                    })
                // True tells the WebView this method owns the request and will answer the callback
                // later.
                return true
            }
        }
        // Height 0, with the top tied to the toolbar and the bottom to root, makes the view fill
        // the space below the toolbar.
        webView?.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
                startToStart = R.id.root
                endToEnd = R.id.root
                topToBottom = R.id.toolbar
                bottomToBottom = R.id.root
            }
        binding.contentLayout.addView(webView)
        webView?.loadUrl(url)
    }

    override fun bindListeners() = Unit

    inner class JsBridge {
        @JavascriptInterface
        fun closeGame() {
        }
    }

    private fun handleBackPress() {
        webView?.let { currentWebView ->
            if (currentWebView.canGoBack()) {
                val currentUrl = currentWebView.url
                if (currentUrl != null) {
                    if (!StringUtil.contains(currentUrl, url) &&
                        !StringUtil.contains(currentUrl, "withdrawal")
                    ) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        currentWebView.goBack()
                    }
                }
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The page is stopped and the chrome client detached before destroy, then the container is
     * emptied. Exceptions here are printed and not rethrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            webView?.let { view ->
                view.webChromeClient = null
                view.stopLoading()
                view.clearHistory()
                view.removeAllViews()
                view.clearCache(true)
                view.destroy()

                binding.contentLayout.removeAllViews()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes the legacy back callback to the same rule as the back key.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * The back key is consumed, so the default finish does not run. Other keys return false
     * without reaching super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return false
    }
}
