/*
 * Walks a SnapshotStateMap's entries through the shared entry-iterator base, returning each
 * entry's value.
 */
package unnamed

internal class MapValueIterator2<K, V>(
    map: SnapshotStateMap<K, V>,
    iterator: Iterator<MutableMap.MutableEntry<K, V>>
) : AbstractEntryIterator<K, V>(map, iterator), MutableIterator<V> {
    override fun next(): V {
        val entry = nextEntry() ?: throwNoSuchElement()
        advance()
        return entry.value
    }
}
