/*
 * Stores a boolean flag, writing the double first only when the flag turns on from a stored false.
 */
package unnamed

private suspend fun setEnabled(
    namespace: MutablePreferences,
    enabledKey2: Key2<Boolean>,
    value: Boolean,
    key: Key2<Double>,
    valueKey: Double
) {
    if (value && namespace.get(enabledKey2) == false) {
        namespace.setUnchecked(key, valueKey)
    }
    namespace.setUnchecked(enabledKey2, value)
}
