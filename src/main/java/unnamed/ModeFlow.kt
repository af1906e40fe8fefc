/*
 * Maps a stored integer flow to LayoutMode values. Each emitted Int? is matched to the entry with
 * that value and passed downstream.
 */
package unnamed

class ModeFlow(
    private val source: DataStoreIntFlow
) : CollectableFlow<LayoutMode> {

    private class ModeCollector(
        private val downstream: Emitter<LayoutMode>
    ) : Emitter<Int?> {

        override suspend fun emit(value: Int?) {
            // A null or unmatched value, such as a missing stored setting, falls back to GRID.
            val mode = LayoutMode.entries.firstOrNull { it.value == value } ?: LayoutMode.GRID
            downstream.emit(mode)
        }
    }

    override suspend fun collect(collector: Emitter<LayoutMode>) {
        val mapper = ModeCollector(collector)
        source.collect(mapper)
    }
}
