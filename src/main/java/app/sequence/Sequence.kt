/*
 * Minimal sequence contract: a type that hands out an iterator over its elements.
 */
package app.sequence

interface Sequence<out T> {
    operator fun iterator(): Iterator<T>
}
