/*
 * Read-only map that can also produce another form of itself through toTypedMap.
 */
package unnamed

interface TypedMap2<K, V> : kotlin.collections.Map<K, V> {

    fun toTypedMap(): Any
}
