/*
 * Converts a Kotlin class to its Java class, returning boxed wrapper classes in place of primitive
 * ones.
 */
package app.reflect

import kotlin.reflect.KClass
import kotlin.jvm.internal.ClassBasedDeclarationContainer

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // This cast throws ClassCastException for any KClass that is not a
    // ClassBasedDeclarationContainer.
    val thisJClass = (this as ClassBasedDeclarationContainer).jClass
    // For example, Int::class resolves to the primitive class named "int" and comes back as
    // java.lang.Integer, while String::class returns unchanged.
    if (!thisJClass.isPrimitive) {
        return thisJClass as Class<T>
    }
    // primitive classes are replaced by their boxed wrapper classes
    return when (thisJClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.javaObjectType
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> thisJClass
    } as Class<T>
}
