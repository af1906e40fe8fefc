/*
 * Clears PendingValueCache only when a non-blank argument equals its cached value. Null or blank
 * input leaves the cache untouched.
 */
package unnamed

object PendingValueReset {
    @JvmStatic
    fun clearIfEqual(value: String?) {
        if (value != null) {
            val normalized = value.ifBlank { null }
            val localCached = PendingValueCache.cachedValue
            if (normalized != null && localCached == normalized) {
                PendingValueCache.cachedValue = null
            }
        }
    }
}
