/*
 * An entry-set view over a SnapshotStateMap that rejects additions and forwards removals to the
 * map. An entry is contained when the map holds an equal value under its key. retainAll builds a
 * pruned copy of the head record's map and writes it with trySetState, retrying until it succeeds.
 */
package unnamed

internal class PersistentMapEntrySet<K, V>(
    map: SnapshotStateMap<K, V>
) : StateMapSet<K, V, MutableMap.MutableEntry<K, V>>(map) {

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        MutationGuard.unsupported()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        MutationGuard.unsupported()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = map[element.key] == element.value

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        elements.all { contains(it) }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        MutableMapEntryIterator(map, map.currentRecord().map.entries.iterator())

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = map.remove(element.key) != null

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        elements.fold(false) { acc, entry -> map.remove(entry.key) != null || acc }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        val retained = elements.associateBy({ it.key }, { it.value })

        var changed = false
        do {
            val value: PersistentMap<K, V>
            val version: Int
            synchronized(MutationGuard.sync) {
                val headRecord = (map.head.firstRecord() as StateMapStateRecord)
                value = headRecord.map
                version = headRecord.version
            }

            val builder = value.builder()
            // Entries whose key is absent from elements, or maps there to a different value, are
            // dropped; changed stays true across retries once set.
            map.entries.forEach { entry ->
                if (!retained.containsKey(entry.key) || retained[entry.key] != entry.value) {
                    builder.remove(entry.key)
                    changed = true
                }
            }

            val newMap = builder.build()
            // Nothing differs from the head record, so no write is attempted.
            if (newMap == value) {
                return changed
            }

            val written: Boolean
            val currentHead = map.head
            val snapshot = synchronized(lock) {
                val current = takeNew()
                written = map.trySetState(currentHead.writableRecord(map, current), version, newMap)
                current
            }
            snapshot.release(map)
            // When trySetState rejects the write, the loop re-reads the head record and rebuilds
            // the map.
            if (written) {
                return changed
            }
        } while (true)
    }
}
