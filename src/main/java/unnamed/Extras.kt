/*
 * Wraps an immutable key-to-value map and a Builder that collects entries in insertion order.
 */
package unnamed

/**
 * An immutable map from [Key] to values.
 */
internal data class Extras(
    private val data: Map<Key<*>, Any>,
) {
    companion object {
        val EMPTY = Extras(Builder().data.toMap())
    }

    class Key<T>(
        val value: T,
    )

    class Builder() {
        val data = LinkedHashMap<Key<*>, Any>()

        /**
         * Starts from a copy of existing entries.
         */
        constructor(extras: Extras) : this() {
            data.putAll(extras.data)
        }
    }
}
