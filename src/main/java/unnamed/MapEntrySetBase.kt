package unnamed

/**
 * Common superclass for the [Set] returned by a map's [entries][Map.entries] property.
 */
public abstract class MapEntrySetBase<E : Map.Entry<K, V>, out K, out V> : MutableSetBase<E>(0) {
    final override fun contains(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        // The entries are backed by the map of the concrete entry set.
        val map = (this as MapEntrySet<K, V>).map
        val entryInMap = map[element.key]
        // A null lookup means either an absent key or a key mapped to null; containsKey tells them
        // apart.
        return if (entryInMap != null) entryInMap == element.value else element.value == null && map.containsKey(element.key)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        val map = (this as MapEntrySet<K, V>).map
        // Removes only when the key currently maps to this entry's value.
        return map.remove(element.key, element.value)
    }
}
