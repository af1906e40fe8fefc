/*
 * Wraps an insertion-ordered map of uh.a keys to values as a uh. It exposes the map read-only
 * through a() and hands equality, hashing and printing to the map.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap

class PreferencesSnapshot(
    private val entries: LinkedHashMap<uh.a<out Any>, Any>,
) : uh() {

    override fun a(): Map<uh.a<out Any>, Any> {
        return Collections.unmodifiableMap(entries)
    }

    /**
     * Map equality compares byte array values by reference, unlike MutablePreferences.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PreferencesSnapshot) {
            return this.entries == other.entries
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return entries.toString()
    }
}
