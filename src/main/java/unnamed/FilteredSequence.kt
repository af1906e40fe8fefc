/*
 * Lazy filter over an ItemSequence that yields only items whose predicate result equals sendWhen,
 * so one class serves as both a keep and a drop filter.
 */
package unnamed

class FilteredSequence<T>(
    val source: ItemSequence<T>,
    val sendWhen: Boolean,
    val predicate: (T) -> Boolean
) : ItemSequence<T> {
    inner class FilteredIterator : Iterator<T> {
        val iterator = source.iterator()
        /**
         * -1 means not yet computed, 1 means nextValue holds a match, 0 means the source is
         * exhausted.
         */
        var nextState = -1
        var nextValue: T? = null

        /**
         * 计算下一个元素
         */
        fun computeNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextValue = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                computeNext()
            }
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) {
                computeNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextValue
            nextValue = null
            // Resetting to -1 after handing out an item makes the next hasNext or next call pull
            // the following match.
            nextState = -1

            return result as T
        }
    }

    override fun iterator(): Iterator<T> = FilteredIterator()
}
