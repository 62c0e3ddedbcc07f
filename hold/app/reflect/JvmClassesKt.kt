package app.reflect

import kotlin.reflect.KClass
import kotlin.jvm.internal.ClassBasedDeclarationContainer

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // Relies on the KClass exposing its Java class through jClass; other implementations fail this
    // cast.
    val thisJClass = (this as ClassBasedDeclarationContainer).jClass
    // Int::class gives primitive int here, so it returns java.lang.Integer instead.
    if (!thisJClass.isPrimitive) {
        return thisJClass as Class<T>
    }
    // primitive classes are replaced by their boxed wrapper classes
    return when (thisJClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> thisJClass
    } as Class<T>
}
