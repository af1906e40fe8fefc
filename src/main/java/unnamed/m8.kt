/*
 * Abstract mutable map whose entry, key and value views and size all come from casting itself to
 * sep, so a subclass that is not also a sep throws ClassCastException from these getters.
 */
package unnamed

internal abstract class m8<K, V> : java.util.AbstractMap<K, V>(), MutableMap<K, V> {

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            val entrySet = uep(this as sep<K, V>)
            return entrySet
        }

    final override val keys: MutableSet<K>
        get() {
            val keySet = wep(this as sep<K, V>)
            return keySet
        }

    final override val size: Int get() = (this as sep<*, *>).f

    final override val values: MutableCollection<V>
        get() {
            val valueCollection = yep(this as sep<K, V>)
            return valueCollection
        }

}
