/*
 * Iterates a persistent hash map node's entries, forwarding hasNext, next and remove to one shared
 * delegate.
 */
package unnamed

public class EntryIterator<K, V>(sep: PersistentHashMapNode<K, V>) : MutableIterator<Map.Entry<K, V>> {
    /**
     * Preallocates eight entry node iterators, each built with this outer iterator.
     */
    private val delegate: MutablePersistentIterator<K, V, Map.Entry<K, V>> =
        MutablePersistentIterator(sep, Array(8) { EntryNodeIterator(this) })

    override fun hasNext(): Boolean = delegate.hasNextFlag

    override fun next(): Map.Entry<K, V> = delegate.next()

    override fun remove() { delegate.remove() }
}
