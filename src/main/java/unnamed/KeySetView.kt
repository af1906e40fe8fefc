/*
 * Key-set view over a SnapshotStateMap. Reads and removals go straight to the map, and adding is
 * rejected through unsupported(). retainAll rebuilds the whole map and commits it with a
 * version-checked update, retrying when the commit fails.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

class KeySetView<K, V>(map: SnapshotStateMap<K, V>) : MapView<K, V, K>(map) {
    override fun add(element: K): Boolean = unsupported()

    override fun addAll(elements: Collection<K>): Boolean = unsupported()

    override operator fun contains(element: K): Boolean {
        return map.containsKey(element)
    }

    override fun containsAll(elements: Collection<K>): Boolean {
        for (element: K in elements) {
            if (!map.containsKey(element)) return false
        }
        return true
    }

    /**
     * Iterates the entries of the map's current record and also hands the map itself to
     * KeyIterator.
     */
    override operator fun iterator(): MutableIterator<K> {
        return KeyIterator(map, map.currentRecord().map.entries.iterator())
    }

    override fun remove(element: K): Boolean {
        return map.remove(element) != null
    }

    /**
     * Returns true if at least one key was present; missing or repeated keys are skipped.
     */
    override fun removeAll(elements: Collection<K>): Boolean {
        var changed = false
        val iterator: Iterator<K> = elements.iterator()
        while (iterator.hasNext()) {
            if (map.remove(iterator.next()) != null) changed = true
        }
        return changed
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        // Copied to a set once, so each membership test is a set lookup and elements is not read
        // again on retries.
        val elementSet: Set<K> = elements.toSet()
        var modified = false
        do {
            val oldMap: PersistentMap<K, V>
            val oldVersion: Int
            synchronized(sync) {
                val readable = current(map.firstStateRecord)
                oldMap = readable.map
                oldVersion = readable.version
            }
            val builder = oldMap.builder()
            for ((key) in map.entries) {
                if (!elementSet.contains(key)) {
                    builder.remove(key)
                    modified = true
                }
            }
            val newMap = builder.build()
            // An unchanged map returns early, with no write and no notification.
            if (newMap == oldMap) return modified
            val stateRecord = map.firstStateRecord
            val snapshot: Snapshot
            val updated: Boolean
            // Commit only if nobody changed the map since it was read; otherwise retry.
            synchronized(lock) {
                snapshot = currentSnapshot()
                updated = map.attemptUpdate(writableRecord(stateRecord, map, snapshot), oldVersion, newMap)
            }
            // Runs on every attempt, failed ones included, outside the lock.
            notifyWrite(snapshot, map)
        } while (!updated)
        return modified
    }
}
