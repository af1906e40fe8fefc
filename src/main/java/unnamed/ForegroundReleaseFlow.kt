/*
 * Turns each Boolean the source emits into the "foreground_released" string by wrapping the
 * downstream collector in a ForegroundReleaseCollector.
 */
package unnamed

class ForegroundReleaseFlow(val source: TrueFilterFlow<Boolean>) : CollectableFlow<String> {
    override suspend fun collect(collector: Emitter<String>) {
        val mappedCollector = ForegroundReleaseCollector(collector)
        source.collect(mappedCollector as Emitter<Boolean>)
    }
}
