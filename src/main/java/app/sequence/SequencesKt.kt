/*
 * Top-level helpers for this package's sequences: wrapping an iterator as a single-use sequence,
 * generating values from a seed until null, and copying a sequence into a list.
 */
package app.sequence

fun <T, E : T> Iterator<E>.asSequence(): Sequence<T> {
    val sequence: Sequence<T> = IteratorSequence(this)
    return if (sequence is ConsumeOnceSequence<*>) sequence else ConsumeOnceSequence(sequence)
}

fun <T: Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    if (seed == null)
        /**
         * A null seed gives the shared empty sequence without calling nextFunction.
         */
        EmptySequence
    else
        GeneratorSequence(ConstantValueFunction(seed), nextFunction)

public fun <T> Sequence<T>.toList(): List<T> {
    return this.iterator().let {
        // Zero or one element returns emptyList or listOf without creating an ArrayList.
        if (!it.hasNext()) emptyList<T>()
        else {
            val first = it.next()
            if (!it.hasNext()) listOf(first)
            else {
                val list = ArrayList<T>()
                list.add(first)
                while (it.hasNext())
                    list.add(it.next())
                list
            }
        }
    }
}
