/*
 * Function object that returns the same stored value on every call.
 */
package app.sequence

internal class ConstantValueFunction<T>(private val value: T): () -> T {
    override fun invoke(): T = value
}
