/*
 * Zero-argument function that always returns null; CacheLookup uses it as the fallback value.
 */
package unnamed

object NullSupplier : Function0<Nothing?> {
    override fun invoke() = null
}
