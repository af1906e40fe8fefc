/*
 * Returns the configuration's value for the key, or null cast to T when the lookup yields null.
 */
package unnamed

fun <T> findOrDefault(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T {
    @Suppress("UNCHECKED_CAST")
    return config.props.get(key) ?: NullSupplier.invoke() as T
}
