/*
 * Adapts a sequence of non-null values to Iterable by delegating iterator().
 */
package app.sequence

class SequenceIterable(private val sequence: Sequence<Any>) : Iterable<Any> {
    override fun iterator(): Iterator<Any> = sequence.iterator()
}
