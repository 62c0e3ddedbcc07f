/*
 * A state field records what hasNext() has ready: one yielded value, an iterator handed over by
 * yieldAll, nothing yet, the end, or a failure. nextStep holds the suspended block. Something must
 * set nextStep to the block's starting continuation before the first hasNext(), because hasNext()
 * resumes it unconditionally from NOT_READY. Each resume runs the block on the calling thread
 * until yield or yieldAll suspends it, or until resumeWith marks it DONE.
 */
package app.sequence

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * Runs a sequence block in steps: hasNext() resumes the block until it yields a value, yields a
 * non-empty iterator, or ends. The iterator is also the block's scope and completion.
 */
open class BuilderIterator<T> : SequenceScope<T>(), Iterator<T>, Continuation<Unit> {
    private var state = NOT_READY
    private var nextValue: T? = null
    private var nextIterator: Iterator<T>? = null
    var nextStep: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                NOT_READY -> {}
                MANY_NOT_READY -> {
                    if (nextIterator!!.hasNext()) {
                        state = MANY_READY
                        return true
                    }
                    // The handed iterator has run dry, so the loop falls through and resumes the
                    // block so it can yield more.
                    nextIterator = null
                }
                READY, MANY_READY -> return true
                DONE -> return false
                else -> throw IllegalStateException("Iterator has failed.")
            }
            // Stays FAILED if the block throws while running.
            state = FAILED
            // The step is taken and cleared before resuming, so a block that ends without
            // suspending again leaves nextStep null and can't be resumed twice.
            val step = nextStep!!
            nextStep = null
            step.resume(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        when (state) {
            NOT_READY, MANY_NOT_READY -> {
                if (!hasNext()) throw NoSuchElementException()
                // The recursive call sees READY or MANY_READY, since hasNext() returns true only
                // in those states.
                return next()
            }
            MANY_READY -> {
                // Going back to MANY_NOT_READY makes the next hasNext() ask the same iterator
                // again before resuming the block.
                state = MANY_NOT_READY
                return nextIterator!!.next()
            }
            READY -> {
                state = NOT_READY
                val value = nextValue as T
                // Cleared so the iterator keeps no reference to a value it has already returned.
                nextValue = null
                return value
            }
            DONE -> throw NoSuchElementException()
            else -> throw IllegalStateException("Iterator has failed.")
        }
    }

    override suspend fun yield(value: T) {
        nextValue = value
        state = READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override suspend fun yieldAll(iterator: Iterator<T>) {
        if (!iterator.hasNext()) return
        nextIterator = iterator
        state = MANY_NOT_READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    // The block has ended: a failure is rethrown to the hasNext() that resumed it.
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val MANY_NOT_READY = 1
        const val MANY_READY = 2
        const val READY = 3
        const val DONE = 4
        const val FAILED = 5
    }
}
