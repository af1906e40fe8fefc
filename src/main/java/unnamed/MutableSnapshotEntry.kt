/*
 * Presents the iterator's last visited entry as a writable map entry. Key and value are captured
 * when the entry is created, so lastEntry must be non-null at that point. setValue writes through
 * only while the map's modification count matches the iterator's expected count.
 */
package unnamed

internal class MutableSnapshotEntry<K, V>(
    private val snapshot: MutableMapEntryIterator<K, V>
) : MutableMap.MutableEntry<K, V> {
    override val key: K = snapshot.lastEntry!!.key
    override var value: V = snapshot.lastEntry!!.value
        private set

    override fun setValue(newValue: V): V {
        if (snapshot.map.currentRecord().modificationCount == snapshot.expectedModCount) {
            val oldValue = value
            snapshot.map[key] = newValue
            @Suppress("UNCHECKED_CAST")
            value = newValue as V
            return oldValue
        } else throwConcurrentModification()
    }
}
