/*
 * Each iteration calls source again and pairs its items with indices.
 */
package unnamed

class LazyIterable3<out T>(
    val source: () -> Iterator<T>,
) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexedIterator(source())
}
