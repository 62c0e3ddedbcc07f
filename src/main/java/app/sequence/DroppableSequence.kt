/*
 * A sequence that can produce a variant of itself with n elements dropped.
 */
package app.sequence

interface DroppableSequence<out T>: Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
