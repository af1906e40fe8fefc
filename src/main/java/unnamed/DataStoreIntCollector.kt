/*
 * Forwards each preferences snapshot downstream as the Int stored under the given key,
 * unchecked-cast to T.
 */
package unnamed

class DataStoreIntCollector<T>(
    private val collector: Emitter<T>,
    private val key: String
) : Emitter<PreferencesHolder> {
    override suspend fun emit(preferences: PreferencesHolder) {
        val target: Emitter<T> = collector
        val value = preferences.get2(PreferencesHolder.Key2<Int>(key))
        @Suppress("UNCHECKED_CAST")
        target.emit(value as T)
    }
}
