package unnamed

class StringFilteredFlow(upstream: BroadcastFlow<String>, val targetValue: String) : CollectableFlow<String> {
    val upstream: CollectableFlow<String> = upstream

    override suspend fun collect(collector: Emitter<String>) {
        upstream.collect(StringFilteredCollector(collector, targetValue))
    }

    // Passes on only the values equal to targetValue
    class StringFilteredCollector<T : String?>(val downstream: Emitter<T>, val targetValue: String) : Emitter<T> {
        override suspend fun emit(value: T) {
            // Null values never pass, because targetValue is non-null.
            if (value == targetValue) {
                downstream.emit(value)
            }
        }
    }
}
