/*
 * When serialized, only the enum's class is stored; readResolve rebuilds the entries list from
 * that class's constants.
 */
package app.enums

import java.io.Serializable

internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any {
        return createEnumEntries(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
