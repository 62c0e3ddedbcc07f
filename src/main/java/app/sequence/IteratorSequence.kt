/*
 * Sequence over an existing iterator; every iterator() call returns that same iterator object.
 */
package app.sequence

class IteratorSequence<out T>(private val iterator: Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator
}
