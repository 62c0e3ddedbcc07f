/*
 * OkHttp interceptor that reroutes requests carrying a "urlFlag" header to another host. Requests
 * without the header pass through untouched. With the header, "apiDomain" picks a fixed URL and
 * any other value picks the configured apiBaseUrl. The chosen URL's scheme, host and port then
 * replace the request's own, while the path and query stay the same. The marker header is removed
 * before the rewritten request goes on.
 */
package app.network

import android.text.TextUtils
import android.util.Log
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

class DomainSwitchInterceptor : Interceptor {
  private var resolvedUrl: HttpUrl? = null


  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val realInterceptorChain = chain as RealInterceptorChain
    var originalRequest = chain!!.request()
    val urlFlag = originalRequest.header("urlFlag")
    if (TextUtils.isEmpty(urlFlag)) {
      val response: Response = realInterceptorChain.proceed(originalRequest)
      return response
    }
    val newUrl = if (urlFlag == "apiDomain") {
      "https://api.example".toHttpUrlOrNull()
    } else {
      val string = app.config.AppConfig.apiBaseUrl
      string.toHttpUrlOrNull()
    }
    this.resolvedUrl = newUrl

    val builder = originalRequest.newBuilder()
      .removeHeader("urlFlag")
    val resolvedUrlSnapshot = newUrl
    // If the chosen URL fails to parse, the original request goes on unchanged, still carrying its
    // urlFlag header.
    if (resolvedUrlSnapshot == null) {
      var response: Response = realInterceptorChain.proceed(originalRequest)
      return response
    } else {
      val requestUrlBuilder = originalRequest.url
        .newBuilder()
        .scheme(resolvedUrlSnapshot.scheme)
        .host(resolvedUrlSnapshot.host)
        .port(resolvedUrlSnapshot.port)
      val newRequestUrl = requestUrlBuilder.build()
      Log.i(
        "zkc",
        "转换的：" + resolvedUrlSnapshot.host + "   " + resolvedUrlSnapshot.port
      )
      builder.url(newRequestUrl)
      val response: Response = realInterceptorChain.proceed(builder.build())
      return response
    }
  }
}
