/*
 * Wraps a string flow so each string is turned into X with Gson and the holder's serializer before
 * it reaches the collector.
 */
package unnamed

/**
 * Flow that maps JSON string from another flow and deserializes it.
 */
class DataStoreMappedFlow<X>(
    private val mappedStringFlow: DataStoreStringFlow,
    private val holder: DataStoreHolder2<X>
) : CollectableFlow<X?> {

    override suspend fun collect(collector: Emitter<X?>) {
        mappedStringFlow.collect(MappingCollector(collector, holder))
    }

    class MappingCollector<X>(
        private val downstream: Emitter<X?>,
        private val holder: DataStoreHolder2<X>
    ) : Emitter<String?> {

        /**
         * A null string or one that fails to parse is still passed on as null, so the collector
         * gets one value per upstream value; parse errors are only logged.
         */
        override suspend fun emit(value: String?) {
            var result: X? = null
            if (value != null) {
                try {
                    result = ApiRequests.gson.fromJson(value, holder.serializer)
                } catch (e: Exception) {
                    Logs.prefixed("e ", e.message, "OnPrireLia")
                }
            }
            downstream.emit(result)
        }
    }
}
