/*
 * Read-only map entry whose equality and hash follow the Map.Entry contract, so it equals any
 * entry with an equal key and value.
 */
package unnamed

open class ImmutableEntry2<K, V>(
    final override val key: K,
    override val value: V,
) : Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean {
        if (other is Map.Entry<*, *>) {
            return other.key == key && other.value == value
        }
        return false
    }

    final override fun hashCode(): Int {
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    final override fun toString(): String {
        return "${key}=${value}"
    }


}
