/*
 * Presents an enum's constants array as a read-only List. contains and indexOf treat an element's
 * ordinal as its array index and confirm the match by identity, so no scan is needed. When
 * serialized, the list is replaced by SerializedEnumEntries.
 */
package app.enums

import java.io.Serializable

/**
 * [EnumEntries] backed by the array of enum entries; serialized as [SerializedEnumEntries].
 */
@SinceKotlin("1.8")
internal class EnumEntriesList<T : Enum<T>>(
    private val elements: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = elements.size

    override operator fun contains(element: T): Boolean {
        val index = element.ordinal
        return index >= 0 && index <= elements.size - 1 && elements[index] === element
    }

    override operator fun get(index: Int): T {
        val length = elements.size
        if (index < 0 || index >= length)
            throw IndexOutOfBoundsException("index: $index, size: $length")
        return elements[index]
    }

    override fun indexOf(element: T): Int {
        val index = element.ordinal
        return if (index >= 0 && index <= elements.size - 1 && elements[index] === element) index else -1
    }

    /**
     * Enum constants are distinct, so each one appears at most once, and its last index equals its
     * first.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }

    private fun writeReplace(): Any = SerializedEnumEntries(elements)
}
