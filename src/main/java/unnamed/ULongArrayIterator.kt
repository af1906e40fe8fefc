/*
 * Walks a LongArray from front to back, wrapping each value in UnsignedLong. Past the end, next
 * calls throwNoSuchElement on the index.
 */
package unnamed

class ULongArrayIterator(private val storage: LongArray) : Iterator<UnsignedLong> {
    private var index = 0
    override fun hasNext() = index < storage.size
    override fun next() = if (index < storage.size) UnsignedLong(storage[index++]) else (index.toString().throwNoSuchElement())
}
