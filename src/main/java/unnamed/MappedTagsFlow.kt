/*
 * Wraps a string flow: each emitted string, with the deviceId read at that moment, goes through
 * buildKeywords and the resulting list goes downstream.
 */
package unnamed

internal class MappedTagsFlow(
    private val source: CollectableFlow<String>,
    private val settings: RingClientHolder
) : CollectableFlow<List<String>> {
    override suspend fun collect(collector: Emitter<List<String>>) {
        source.collect(object : Emitter<String> {
            override suspend fun emit(value: String): Unit {
                val keywords = buildKeywords(value, settings.deviceId)
                collector.emit(keywords)
            }
        })
    }
}
