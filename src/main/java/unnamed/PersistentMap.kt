package unnamed

/**
 * A read-only [Map] that can hand out a [Builder] for modification.
 * @param K type of keys of the map
 * @param V type of values of the map
 */
interface PersistentMap<K, V> : Map<K, V> {

    /**
     * Returns a mutable [Builder] for this [PersistentMap]
     */
    fun builder(): Builder<K, V>

    /**
     * An extension of [MutableMap] that is the builder for the [PersistentMap]
     */
    interface Builder<K, V> : MutableMap<K, V> {
        /**
         * Build the [PersistentMap] from this builder
         */
        fun build(): PersistentMap<K, V>

    }
}
