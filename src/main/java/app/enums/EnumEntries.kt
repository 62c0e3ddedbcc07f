@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

/**
 * A specialized immutable [List] containing enum entries of the specific enum class [E].
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
sealed interface EnumEntries<E : Enum<E>> : List<E>
