/*
 * Lazily yields a seed taken from initialValue, then each value getNextValue derives from the
 * previous one, and stops at the first null. Each iterator keeps its own state and computes at
 * most one value ahead, so hasNext and next can be called in any order. For example, seed 1 with
 * next = doubled while below 5 yields 1, 2, 4.
 */
package app.sequence

internal class GeneratorSequence<T: Any>(private val initialValue: () -> T?, private val getNextValue: (T) -> T?): Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2 -> initial value not computed yet
        // -1 -> next value not computed yet
        // 0 -> done
        // 1 -> value ready
        private var nextState: Int = -2
        private var nextValue: T? = null

        private fun calcNext() {
            // In state -1, nextValue holds the last returned non-null value, so the non-null
            // assertion holds here.
            nextValue = if (nextState == -2) initialValue() else getNextValue(nextValue!!)
            nextState = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }

            if (nextState == 0) {
                throw java.util.NoSuchElementException()
            }
            val result = nextValue as T
            // Marks that the following call must compute a new value before answering.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }
    }
}
