package unnamed

/**
 * Sequence that returns the elements of the iterators obtained by applying [transformer] and then
 * [iterator] to each value of the underlying [sequence].
 *
 * The operation is _intermediate_ and _stateless_.
 */
private class TransformingSequence2<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : Sequence<E> {

    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val iterator = sequence.iterator()
        var itemIterator: Iterator<E>? = null
        var state = 0 // 0 for not yet computed, 1 for next item ready, 2 for done

        // Skips inner iterators that are empty. Leaves state 1 only with a non-empty itemIterator
        // set.
        fun calcNext(): Boolean {
            val currentItemIterator = itemIterator
            if (currentItemIterator != null && currentItemIterator.hasNext()) {
                state = 1
                return true
            }

            while (iterator.hasNext()) {
                val element = iterator.next()
                // transformer and iterator run lazily, once per outer element, only when that
                // element is reached.
                val nextIterator = iterator(transformer(element))
                if (nextIterator.hasNext()) {
                    itemIterator = nextIterator
                    state = 1
                    return true
                }
            }

            state = 2
            // The reference is dropped once exhausted; later calls are answered from state 2.
            itemIterator = null
            return false
        }

        override fun hasNext(): Boolean {
            return when (state) {
                1 -> true
                2 -> false
                else -> calcNext()
            }
        }

        override fun next(): E {
            if (state == 2 || (state == 0 && !calcNext())) {
                throw NoSuchElementException()
            }
            // Reset to 0 so the next hasNext checks the same inner iterator again before advancing
            // the outer one.
            state = 0
            val currentItemIterator = itemIterator
            return currentItemIterator!!.next()
        }
    }

}
