/*
 * Receiver for sequence builder blocks; @RestrictsSuspension lets the block suspend only through
 * yield and yieldAll.
 */
package app.sequence

import kotlin.coroutines.RestrictsSuspension

@SinceKotlin("1.3")
@RestrictsSuspension
abstract class SequenceScope<in T> {
    abstract suspend fun yield(value: T)

    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
