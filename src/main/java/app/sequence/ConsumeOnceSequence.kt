/*
 * Allows only one iterator() call; getAndSet clears the reference atomically, so later or
 * concurrent calls throw IllegalStateException.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

class ConsumeOnceSequence<T>(sequence: Sequence<T>): Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> = sequenceRef.getAndSet(null)?.iterator() ?: throw IllegalStateException("This sequence can be consumed only once.")
}
