package unnamed

/**
 * Emits the stored locale for each preferences value, or null when it is empty.
 */
class LocaleFlow(val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        val _collector = LocaleFlowCollector<String>(downstream = collector)
        upstream.collect(_collector)
    }
}
