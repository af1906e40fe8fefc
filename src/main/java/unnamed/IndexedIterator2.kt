/*
 * Wraps an iterator so that each element is paired with its zero-based position.
 */
package unnamed

class IndexedIterator<T>(private val delegate: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0

    override fun next(): IndexedValue<T> {
        val i = index
        index = i + 1
        // A negative index means the counter has overflowed, and this is checked before the
        // delegate advances.
        if (i<0) {
            ListFactory.throwIndexOverflow()
            throw NullPointerException()
        }
        return IndexedValue(i, delegate.next())
    }

    override fun hasNext() = delegate.hasNext()
}
