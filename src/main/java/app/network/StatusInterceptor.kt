package app.network

import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Turns every answer with status false into ApiException, as the body converter does: calls declared to return Unit
 * take Retrofit's own converter, which never reads the answer.
 */
class StatusInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.body?.contentType()?.subtype != "json") return response
        val answer = try {
            JSONObject(response.peekBody(Long.MAX_VALUE).string())
        } catch (e: org.json.JSONException) {
            return response
        }
        if (answer.optBoolean("status", true)) return response
        response.close()
        throw ApiException(answer.optInt("code"), answer.optString("msg"))
    }
}
