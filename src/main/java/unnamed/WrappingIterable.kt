/*
 * Exposes a mke as an Iterable, with each iterator() call delegating to mke.a.
 */
package unnamed

class WrappingIterable(
    private val source: mke
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return mke.a(source)
    }
}
