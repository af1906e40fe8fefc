/*
 * Resolves a display name for a device address, preferring a non-blank advertised name, then a
 * cached entry, then a caller-supplied system lookup. Each result is stored in a bounded
 * least-recently-used map guarded by one lock, including failed lookups. A cached failure blocks
 * new lookups until the retry window passes.
 */
package com.prirelia.ring.internal.ble

class AdvertisementNameCache(
    private val maxEntries: Int = DEFAULT_MAX_ENTRIES,
    private val unknownRetryMs: Long = DEFAULT_UNKNOWN_RETRY_MS,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
) {
    private val lock = Any()

    // Access-ordered map, evicting the least recently used entry once over capacity.
    private val entries =
        object : LinkedHashMap<String, Entry>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Entry>?): Boolean =
                size > maxEntries
        }

    fun resolve(
        address: String,
        advertisedName: String?,
        readSystemName: () -> String?,
    ): String? {
        val normalizedAdvertisedName = advertisedName.takeUnless { it.isNullOrBlank() }
        val now = nowMs()
        if (normalizedAdvertisedName != null) {
            synchronized(lock) {
                // This overwrites any cached entry for the address, including a recorded failure.
                entries[address] = Entry(name = normalizedAdvertisedName, resolvedAtMs = now)
            }
            return normalizedAdvertisedName
        }

        val existing =
            synchronized(lock) {
                entries[address]
            }
        if (existing != null) {
            if (existing.name != null) return existing.name
            // With the default 60000 ms window, a failure recorded at 1000 returns null until now
            // reaches 61000.
            if (now - existing.resolvedAtMs < unknownRetryMs) return null
        }

        // The lookup runs outside the lock, so concurrent calls may each run it, and the last
        // write wins.
        val systemName =
            readSystemName()
                ?.takeUnless {
                    it.isBlank()
                }
        synchronized(lock) {
            // A null name is stored too, which starts the retry window for this address.
            entries[address] = Entry(name = systemName, resolvedAtMs = now)
        }
        return systemName
    }

    fun size(): Int =
        synchronized(lock) {
            entries.size
        }

    class Entry(
        val name: String?,
        val resolvedAtMs: Long,
    )

    private companion object {
        const val DEFAULT_MAX_ENTRIES = 256
        const val DEFAULT_UNKNOWN_RETRY_MS = 60_000L
    }
}
