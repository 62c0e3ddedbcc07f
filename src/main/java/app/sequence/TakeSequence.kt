/*
 * Skips the first count elements of the wrapped sequence and yields the rest, creating a new inner
 * iterator on each iterator() call. Skipping is lazy and happens on the first hasNext or next. For
 * example, count 2 over a, b, c, d yields c and d, and drop(1) raises count to 3, which leaves
 * only d.
 */
package app.sequence

class TakeSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, DroppableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    // on overflow of the summed count, nest instead of merging
    override fun drop(n: Int): Sequence<T> = (count + n).let { total -> if (total < 0) TakeSequence(this, n) else TakeSequence(sequence, total) }
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = sequence.iterator()
        private var remaining = count

        private fun skip() {
            // After remaining reaches zero this loop does nothing; a source shorter than count
            // yields nothing.
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean {
            skip()
            return iterator.hasNext()
        }

        override fun next(): T {
            skip()
            return iterator.next()
        }
    }
}
