@file:JvmName("EnumEntriesFactory")

package app.enums

/**
 * factory for the enum entries implementation
 */
@PublishedApi
@SinceKotlin("1.8")
internal fun <E : Enum<E>> createEnumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
