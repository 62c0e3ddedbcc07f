package app.sequence

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class BuildSequence(val block: suspend SequenceScope<Any?>.() -> Unit) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // Each iterator() call starts a new coroutine, so the block runs again from the start.
        val iterator = BuilderIterator<Any?>()
        // the block runs as a coroutine with the iterator as both its scope and its completion
        iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
        return iterator
    }
}
