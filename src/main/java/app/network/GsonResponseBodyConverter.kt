/*
 * Retrofit converter that reads the whole response as text, unwraps the server's envelope, and
 * returns either the envelope or only its data. A false "status" becomes an ApiException built
 * from "code" and "msg". When "encode" is 1, the "data" field is decrypted and put back as parsed
 * JSON before Gson runs. A requested HttpResponseModel type gets the whole envelope; any other
 * type is parsed inside an HttpResponseModel, and only its data is returned.
 */
package app.network

import app.reflect.ParameterizedTypeImpl
import com.google.gson.Gson
import com.pelnonor.baseswago.model.HttpResponseModel
import com.pelnonor.baseswago.util.MD5Util
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Converter
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type

class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val type: Type,
    annotations: Array<Annotation>
) :
    Converter<ResponseBody, Any?> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        value.use {
            val source = value.source()
            var jsonStr = source.use {
                // The Content-Type charset is used, or UTF-8 by default; a byte-order mark at the
                // start of the body overrides either.
                var cs = value.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                source.readString(source.readBomAsCharset(cs))
            }
            val jsonObject = JSONObject(jsonStr)
            // getBoolean throws JSONException when "status" is missing or not a boolean, before
            // any ApiException can be raised.
            val status = jsonObject.getBoolean("status")
            if (status) {
                val encode = jsonObject.optInt("encode", 0)
                // encode == 1: "data" holds an AES-encrypted JSON value
                if (encode == 1) {
                    val dataStr =
                        MD5Util.decryptAES(jsonObject.getString("data"))
                    // nextValue tells an object from an array; if the decrypted text is a plain
                    // string or number, neither branch runs and "data" keeps the encrypted string.
                    val obj = JSONTokener(dataStr).nextValue()

                    if (obj is JSONObject) {
                        jsonObject.put("data", JSONObject(dataStr))
                    } else if (obj is JSONArray) {
                        jsonObject.put("data", JSONArray(dataStr))
                    }
                    jsonStr = jsonObject.toString()
                }

                // This test matches on the type's text, so any type whose name contains
                // HttpResponseModel, including nested generics, returns the parsed envelope as is.
                if(type.toString().contains("HttpResponseModel")){
                    return gson.fromJson<HttpResponseModel<Any?>>(jsonStr, type)
                }
                // Builds a generic HttpResponseModel type around the requested type at runtime, so
                // Gson can fill data with that type.
                val parameterizedType =
                    ParameterizedTypeImpl(
                        arrayOf(type),
                        HttpResponseModel::class.java,
                        HttpResponseModel::class.java
                    )
                val result =
                    gson.fromJson<HttpResponseModel<Any?>>(
                        jsonStr,
                        parameterizedType
                    )
                return result.data
            } else {
                // If "code" or "msg" is missing, a JSONException is thrown here instead of the
                // ApiException.
                val code = jsonObject.getInt("code")
                val msg = jsonObject.getString("msg")
                throw ApiException(code, msg)
            }
        }
    }
}
