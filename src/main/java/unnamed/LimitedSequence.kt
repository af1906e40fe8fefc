/*
 * Exposes at most count leading items of source, which leftOf and rightOf split at an index;
 * iteration ends at count or at the end of source.
 */
package unnamed

internal class LimitedSequence<T>(
    private val source: ItemSequence<T>,
    private val count: Int,
) : ItemSequence<T>, IndexedSource<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count" }
    }

    override fun leftOf(i: Int): ItemSequence<T> {
        // At or past count the prefix is unchanged, e.g. count 3 and i 5 return this.
        if (i >= count) return this
        return LimitedSequence(source, i)
    }

    override fun rightOf(i: Int): ItemSequence<T> {
        return if (i >= count) EmptyChildren
        else SlicedSequence(source, i, count)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var remaining: Int = count
        val iterator: Iterator<T> = source.iterator()

        override fun hasNext(): Boolean {
            return remaining > 0 && iterator.hasNext()
        }

        override fun next(): T {
            // Throws after count items even if source has more.
            if (remaining == 0) throw NoSuchElementException()
            remaining--
            return iterator.next()
        }
    }
}
