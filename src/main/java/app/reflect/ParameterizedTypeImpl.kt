package app.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A parameterized type built at run time, such as HttpResponseModel<T> for Gson.
 */
class ParameterizedTypeImpl(
    private val actualTypeArguments: Array<Type>,
    private val ownerType: Type?,
    private val rawType: Type
) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments.clone()
    override fun getOwnerType(): Type? = ownerType
    override fun getRawType(): Type = rawType
}
