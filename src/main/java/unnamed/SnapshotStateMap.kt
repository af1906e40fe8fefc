/*
 * Implements a MutableMap whose contents live in StateMapStateRecord objects, each holding a gfp
 * map and a version counter. Readers see the map of the record that readable() returns. put,
 * putAll and remove build a new map with the current map's builder and install it through trySet,
 * retrying while the version has moved. clear installs the shared empty map without a version
 * check. Map and version are always read and written together under the i4v.a lock.
 */
package unnamed

/**
 * A [MutableMap] whose contents are kept in snapshot state records.
 */
class SnapshotStateMap<K, V> : qcv, MutableMap<K, V> {

    var firstStateRecord: StateMapStateRecord<K, V>

    init {
        @Suppress("UNCHECKED_CAST")
        val empty = qep.c as gfp<K, V>
        val snapshot = l3v.j()
        // The first record takes the id from snapshot.g() and starts with the shared empty map and
        // version 0.
        val record = StateMapStateRecord<K, V>(snapshot.g(), empty)
        if (snapshot !is nnh) {
            // Unless the snapshot is an nnh, a second empty record with id 1 is linked behind the
            // first.
            record.b = StateMapStateRecord<K, V>(1L, empty)
        }
        firstStateRecord = record
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> = m3v(this)
    override val keys: MutableSet<K> = n3v(this)
    override val values: MutableCollection<V> = p3v(this)

    override fun c(value: tcv) {
        @Suppress("UNCHECKED_CAST")
        firstStateRecord = value as StateMapStateRecord<K, V>
    }

    override fun h(): tcv = firstStateRecord

    fun readable(): StateMapStateRecord<K, V> = l3v.t(firstStateRecord, this)

    override operator fun get(key: K): V? = readable().map[key]

    override val size: Int get() = readable().map.size
    override fun isEmpty(): Boolean = readable().map.isEmpty()
    override fun containsKey(key: K): Boolean = readable().map.containsKey(key)
    override fun containsValue(value: V): Boolean = readable().map.containsValue(value)

    override fun clear() {
        val current = l3v.h(firstStateRecord)
        @Suppress("UNCHECKED_CAST")
        val empty = qep.c as gfp<K, V>
        // Identity check: if the record already holds the shared empty instance, nothing is
        // written.
        if (empty !== current.map) {
            val record = firstStateRecord
            val snapshot: y2v
            synchronized(l3v.c) {
                snapshot = l3v.j()
                val writable = l3v.w(record, this, snapshot)
                synchronized(i4v.a) {
                    // Unlike put, this skips the version comparison. A concurrent put that read
                    // the old version then fails trySet and retries on the empty map.
                    writable.map = empty
                    writable.version++
                }
            }
            l3v.n(snapshot, this)
        }
    }

    override fun put(key: K, value: V): V? {
        var previous: V?
        var updated: Boolean
        do {
            // Cache map and version that exist while the new map is built.
            val map: gfp<K, out V>
            val version: Int
            // Map and version are read under one lock so they belong to the same state, and trySet
            // later compares against this version.
            synchronized(i4v.a) {
                val current = l3v.h(firstStateRecord)
                map = current.map
                version = current.version
            }
            @Suppress("UNCHECKED_CAST")
            val builder = map.builder() as sep<K, V>
            previous = builder.put(key, value)
            val newMap = builder.build()
            // When the built map equals the old one, nothing is written and the version stays as
            // it was.
            if (newMap == map) {
                return previous
            }
            val record = firstStateRecord
            val snapshot: y2v
            synchronized(l3v.c) {
                snapshot = l3v.j()
                // Example: this loop reads version 3, then another writer installs version 4.
                // trySet sees 4 != 3 and returns false, and the loop rebuilds from the newer map.
                updated = trySet(l3v.w(record, this, snapshot), version, newMap)
            }
            // Runs after every attempt, including failed ones, outside the l3v.c lock.
            l3v.n(snapshot, this)
        } while (!updated)
        return previous
    }

    override fun putAll(from: Map<out K, V>) {
        var updated: Boolean
        do {
            val map: gfp<K, out V>
            val version: Int
            synchronized(i4v.a) {
                val current = l3v.h(firstStateRecord)
                map = current.map
                version = current.version
            }
            @Suppress("UNCHECKED_CAST")
            val builder = map.builder() as sep<K, V>
            builder.putAll(from)
            val newMap = builder.build()
            if (newMap == map) {
                return
            }
            val record = firstStateRecord
            val snapshot: y2v
            synchronized(l3v.c) {
                snapshot = l3v.j()
                updated = trySet(l3v.w(record, this, snapshot), version, newMap)
            }
            l3v.n(snapshot, this)
        } while (!updated)
    }

    override fun remove(key: K): V? {
        var previous: V?
        var updated: Boolean
        do {
            val map: gfp<K, out V>
            val version: Int
            synchronized(i4v.a) {
                val current = l3v.h(firstStateRecord)
                map = current.map
                version = current.version
            }
            val builder = map.builder()
            previous = builder.remove(key)
            val newMap = builder.build()
            // If removing changes nothing, the call returns without a write.
            if (newMap == map) {
                return previous
            }
            val record = firstStateRecord
            val snapshot: y2v
            synchronized(l3v.c) {
                snapshot = l3v.j()
                updated = trySet(l3v.w(record, this, snapshot), version, newMap)
            }
            l3v.n(snapshot, this)
        } while (!updated)
        return previous
    }

    /** Stores [map] in [record] only if its version is still [version]. */
    fun trySet(record: StateMapStateRecord<K, V>, version: Int, map: gfp<K, out V>): Boolean =
        synchronized(i4v.a) {
            if (record.version == version) {
                record.map = map
                record.version = version + 1
                true
            } else {
                false
            }
        }

    override fun toString() =
        "SnapshotStateMap(value=${l3v.h(firstStateRecord).map})@${hashCode()}"

    class StateMapStateRecord<K, V>(
        snapshotId: Long,
        map: gfp<K, out V>
    ) : tcv(snapshotId) {

        /**
         * Starts at 0 for every new record, including those made by b() and c(), which pass on
         * only the map reference.
         */
        var version = 0

        var map: gfp<K, out V> = map

        /**
         * Takes map and version from the other record together under i4v.a, so readers holding
         * that lock never see a mixed pair.
         */
        override fun a(value: tcv) {
            @Suppress("UNCHECKED_CAST")
            val other = value as StateMapStateRecord<K, V>
            synchronized(i4v.a) {
                map = other.map
                version = other.version
            }
        }

        override fun b(): tcv {
            return StateMapStateRecord<K, V>(l3v.j().g(), map)
        }

        override fun c(snapshotId: Long): tcv {
            return StateMapStateRecord<K, V>(snapshotId, map)
        }
    }
}
