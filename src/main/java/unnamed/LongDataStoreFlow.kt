package unnamed

internal class LongDataStoreFlow(private val source: nwg<nrp>, private val key: String) : nwg<Long?> {
    override suspend fun collect(collector: owg<Long?>) {
        val mapper = object : owg<nrp> {
            override suspend fun emit(preferencesHolder: nrp) {
                // Each upstream preferences emission is mapped to the Long under key, which may be
                // null.
                collector.emit(preferencesHolder.b(nrp.a<Long>(key)))
            }
        }
        source.collect(mapper)
    }
}
