/*
 * Base for lazy iterators: hasNext and next call computeNext on demand. computeNext is expected to
 * set nextValue and state 1, or state 2 at the end. Consuming a value resets state to 0.
 */
package unnamed

abstract class BufferedIterator<T> : Iterator<T> {
    // 0 = not ready, 1 = ready, 2 = done, 3 = failed
    var state = 0
    var nextValue: T? = null

    abstract fun computeNext()

    override fun hasNext(): Boolean {
        return when (state) {
            0 -> {
                // Marking failed first means a computeNext that throws or sets no state leaves the
                // iterator failed.
                state = 3
                this.computeNext()
                state == 1
            }
            1 -> true
            2 -> false
            else -> {
                Logger2.error("hasNext called when the iterator is in the FAILED state.");
                false
            }
        }
    }

    override fun next(): T {
        if (state == 1) {
            state = 0
            return nextValue as T
        }
        if (state != 2) {
            state = 3
            computeNext()
            if (state == 1) {
                state = 0
                return nextValue as T
            }
        }
        // Reached when the iterator is done, or still not ready after computing.
        IndexGuard.noSuchElement()
        return null as T
    }
}
