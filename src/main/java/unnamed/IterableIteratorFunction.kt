/*
 * Function object that returns the iterator of any given iterable.
 */
package unnamed

object IterableIteratorFunction : Function1<Iterable<Any?>, Iterator<Any?>> {
    override fun invoke(it: Iterable<Any?>) = it.iterator()
}
