/*
 * Wraps a map of values keyed by class, with one shared empty instance.
 */
package unnamed

data class Tags(private val tags: Map<Class<*>, Any>) {
    companion object {
        @JvmField
        val EMPTY: Tags = Tags(emptyMap())
    }
}
