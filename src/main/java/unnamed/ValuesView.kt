/*
 * Presents the values of a snapshot state map as a mutable collection. Lookups go through
 * containsValue, and iteration walks the entries of the map's current record. Removal finds
 * entries by value and drops them by key. Bulk removals read the current record and its version,
 * build a persistent map without the chosen keys, and try to store it against that version. They
 * repeat the whole pass whenever the store does not succeed.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

class ValuesView<K, V>(map: SnapshotStateMap<K, V>) : MapView<K, V, V>(map) {
    override fun add(element: V): Boolean {
        MutationGuard.checkMutable()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        MutationGuard.checkMutable()
    }

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    /**
     * The scan stops at the first value missing from the map, so an empty argument collection
     * yields true.
     */
    override fun containsAll(elements: Collection<V>): Boolean {
        val iterator = elements.iterator()
        while (true) {
            if (!iterator.hasNext()) return true
            if (!map.containsValue(iterator.next())) return false
        }
    }

    override fun iterator(): MutableIterator<V> {
        return MapValueIterator2(map, map.currentRecord().map.entries.iterator())
    }

    override fun remove(element: V): Boolean {
        val entrySetView = map
        val iterator = entrySetView.entries.iterator()
        var mapEntry: MutableMap.MutableEntry<K, V>? = null
        // Only the first entry whose value equals the element is taken, so if one value sits under
        // several keys, the others remain.
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value == element) {
                mapEntry = entry
                break
            }
        }
        if (mapEntry == null) return false
        entrySetView.remove(mapEntry.key)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Copying the argument into a set turns each per-entry membership test into a hash lookup
        // instead of a scan of the collection.
        val contained = elements.toSet()
        val entrySetView = map
        var removed = false
        // Retries until the new map is stored against an unchanged record
        do {
            val result: PersistentMap<K, V>
            val modification: Int
            // The map and its version are read together under the lock, so the version later
            // passed to trySetState belongs to the same map that the builder edits.
            synchronized(MutationGuard.lock) {
                val stateRecord = SnapshotKt.readable(entrySetView.head)
                result = stateRecord.map
                modification = stateRecord.version
            }
            // The builder edits a copy, so the stored map stays unchanged until trySetState
            // accepts the result.
            val builder = result.builder()
            val iterator = entrySetView.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (contained.contains(entry.value)) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val result2 = builder.build()
            // If no value matched, the built map equals the original, and the loop ends without
            // any write or notification.
            if (result2 == result) break
            val stateRecord2 = entrySetView.head
            val snapshot: Snapshot
            val remove: Boolean
            synchronized(SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot()
                val writable = SnapshotKt.writable(stateRecord2, entrySetView, snapshot)
                // A false result sends the loop back to re-read the record and rebuild. Because
                // removed is not reset, a match seen in an earlier pass still counts in the return
                // value.
                remove = SnapshotStateMap.trySetState(entrySetView, writable, modification, result2)
            }
            // The write notification is sent outside the lock after every attempt, whether or not
            // the store took effect.
            SnapshotKt.notifyWrite(snapshot, entrySetView)
        } while (!remove)
        return removed
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        // Here an entry is dropped when its value is absent from the argument, so an empty
        // argument clears every entry. For example, {a→1, b→2} with elements [2] leaves {b→2} and
        // returns true.
        val contained = elements.toSet()
        val entrySetView = map
        var removed = false
        // Retries until the new map is stored against an unchanged record
        do {
            val result: PersistentMap<K, V>
            val modification: Int
            synchronized(MutationGuard.lock) {
                val stateRecord = SnapshotKt.readable(entrySetView.head)
                result = stateRecord.map
                modification = stateRecord.version
            }
            val builder = result.builder()
            val iterator = entrySetView.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!contained.contains(entry.value)) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val result2 = builder.build()
            // If every value is kept, the loop ends with no write.
            if (result2 == result) break
            val stateRecord2 = entrySetView.head
            val snapshot: Snapshot
            val remove: Boolean
            synchronized(SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot()
                val writable = SnapshotKt.writable(stateRecord2, entrySetView, snapshot)
                remove = SnapshotStateMap.trySetState(entrySetView, writable, modification, result2)
            }
            SnapshotKt.notifyWrite(snapshot, entrySetView)
        } while (!remove)
        return removed
    }
}
