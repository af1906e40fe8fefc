/*
 * Pulls values from the owner sequence on demand, computes each value at most once and caches it
 * in current between hasNext and next.
 */
package unnamed

class GeneratedSequenceIterator<T>(val owner: GeneratedSequence<T>) : Iterator<T> {
    /**
     * Example with initial = 1 and next = x + 1 while x < 3, else null: states go -2, 1, -1, 1,
     * -1, 1, -1, 0 and yield 1, 2, 3.
     */
    var state = -2 // -2: Initial, -1: Next, 0: Done, 1: Has Next
    var current: T? = null

    fun advance() {
        // current is non-null whenever state is -1, because next sets -1 only after returning a
        // non-null value.
        current = if (state == -2) owner.initial() else owner.next(current!!)
        state = if (current == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            advance()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            advance()
        }
        if (state != 0) {
            val result = current!!
            state = -1
            return result
        } else {
            throw NoSuchElementException()
        }
    }
}
