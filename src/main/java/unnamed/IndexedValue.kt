/*
 * Immutable pair of an index and a covariant value of type T.
 */
package unnamed

data class IndexedValue<out T>(val index: Int, val value: T)
