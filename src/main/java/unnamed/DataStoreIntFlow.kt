/*
 * Maps a preferences flow to the Int under one key by wrapping each collector in a
 * DataStoreIntCollector.
 */
package unnamed

class DataStoreIntFlow(
    private val upstream: CollectableFlow<PreferencesHolder>,
    private val key: String
) : CollectableFlow<Int?> {
    override suspend fun collect(collector: Emitter<Int?>) {
        val source: CollectableFlow<PreferencesHolder> = upstream
        val mapper = DataStoreIntCollector(collector, key)
        source.collect(mapper)
    }
}
