/*
 * Both converters share the one Gson passed in, so its settings and type adapters govern every
 * body. Neither method returns null, so Retrofit stops here for any type that no earlier converter
 * claimed.
 */
package app.network

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Hands Retrofit this package's body converters.
 */
class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> = @Suppress("UNCHECKED_CAST")
    GsonResponseBodyConverter<Any>(gson, type, annotations as Array<java.lang.annotation.Annotation>)

    /**
     * Gson's adapter is looked up for the exact declared parameter type, generics included.
     */
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = GsonRequestBodyConverter(gson, gson.getAdapter(com.google.gson.reflect.TypeToken.get(type)))
}
