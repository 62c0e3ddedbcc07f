/*
 * Adds identification and signature headers to every request. It joins the URL path segments with
 * "/", then builds a colon-separated string of client, version, device, channel, current Unix
 * seconds and that path. The uppercase MD5 hex of that string is sent as app-secret, and the same
 * values also go out as separate headers. Token, language, device id, OS and a hashed network
 * operator name are added as well.
 */
package app.network

import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.MD5Util
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class SignInterceptor : Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        var realInterceptorChain = chain as RealInterceptorChain
        // Whole seconds, computed once so the signed string and the app-time header hold the same
        // value.
        var time = System.currentTimeMillis() / 1000

        var buffer = StringBuffer()

        var request = realInterceptorChain!!.request()
        val segments = request.url.pathSegments
        segments.forEach {
            buffer.append("$it/")
        }
        // For /api/user/info the segments give "api/user/info" once the trailing slash is cut; a
        // root URL has one empty segment, so the path is empty.
        val url = buffer.substring(0, buffer.length - 1)
        buffer.delete(0, buffer.length)

        // The buffer is cleared and reused, giving for example
        // "app-client:A:app-client-version:V:app-client-device:D:app-client-channel:C:app-time:T:app-url:api/user/info".
        buffer.append("app-client:" + PelnonorInfo.appClient)
        buffer.append(":")
        buffer.append("app-client-version:" + PelnonorInfo.getVersionCode())
        buffer.append(":")
        buffer.append("app-client-device:" + PelnonorInfo.getDeviceInfo())
        buffer.append(":")
        buffer.append("app-client-channel:" + PelnonorInfo.channel)
        buffer.append(":")
        buffer.append("app-time:" + time)
        buffer.append(":")
        buffer.append("app-url:" + url)

        LogUtil.d("加密路径", url)
        LogUtil.d("加密前", buffer.toString())
        val secret = MD5Util.md5Hex(buffer.toString())
        val toUpperCase = secret.uppercase()

        LogUtil.d("加密后", toUpperCase)
        // chain.request() is the same request read above, so headers set here are added to the
        // unmodified original.
        val builder = chain.request().newBuilder()
        // Without a login, apiToken is sent as an empty string rather than being left out.
        builder.header("apiToken", UserInfo.loginModel?.token ?: "")
        builder.header("languageCode", PelnonorInfo.getLanguageCode())
        builder.header("app-client-version", PelnonorInfo.getVersionCode())
        builder.header("app-client", PelnonorInfo.appClient)
        builder.header("app-client-device", PelnonorInfo.getDeviceInfo())
        builder.header("app-client-channel", PelnonorInfo.channel)
        builder.header("app-time", time.toString())
        builder.header("app-secret", toUpperCase)
        builder.header("app-client-device-id", PelnonorInfo.getIMEI())
        builder.header("app-os",PelnonorInfo.getAndroidOS())
        builder.header("app-client-operate",MD5Util.md5Hex(PelnonorInfo.getNetworkOperatorName()+"meliv"))
        return chain.proceed(builder.build())
    }

}
