/*
 * Lazily skips a fixed number of leading elements of another sequence. b folds further skips into
 * a single wrapper by adding the counts, and a passes the combined bound to olv; when the sum
 * overflows, both wrap this sequence instead. Elements are skipped on the first hasNext or next
 * call of each iterator.
 */
package unnamed

/**
 * A sequence that skips the first [count] elements of [sequence].
 */
class DroppingSequence<T>(
    val sequence: Sequence<T>,
    val count: Int
) : Sequence<T>, x9f<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count" }
    }

    override fun a(index: Int): Sequence<T> {
        val resultCapacity = count + index
        return if (resultCapacity < 0) {
            // count + index overflowed
            s0w<T>(this, index)
        } else {
            olv<T>(sequence, count, resultCapacity)
        }
    }

    override fun b(index: Int): Sequence<T> {
        // For example, count 3 and b(2) give one drop of 5 from the source sequence, not two
        // nested wrappers.
        val resultCapacity = count + index
        return if (resultCapacity < 0) {
            // count + index overflowed
            DroppingSequence<T>(this, index)
        } else {
            DroppingSequence<T>(sequence, resultCapacity)
        }
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // left counts the skips still owed; if the source is shorter than count, hasNext returns
        // false.
        var left = count

        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }
    }


}
