/*
 * Maps a stored integer flow to NoteSortOrder values, matching each Int? to the entry with that
 * value.
 */
package unnamed

class UpdateFlow(
    private val source: DataStoreIntFlow
) : CollectableFlow<NoteSortOrder> {

    private class UpdateCollector(
        private val downstream: Emitter<NoteSortOrder>
    ) : Emitter<Int?> {

        override suspend fun emit(value: Int?) {
            // A null or unmatched value falls back to UPDATE_DESC.
            val mode = NoteSortOrder.entries.firstOrNull { it.value == value } ?: NoteSortOrder.UPDATE_DESC
            downstream.emit(mode)
        }
    }

    override suspend fun collect(collector: Emitter<NoteSortOrder>) {
        val mapper = UpdateCollector(collector)
        source.collect(mapper)
    }
}
