package unnamed

class FileDataSource(
    private val upstream: CollectableFlow<PreferencesHolder>,
    private val languageKey: String
) : CollectableFlow<String?> {
    override suspend fun collect(collector: Emitter<String?>) {
        upstream.collect(MappingCollector<Any?>(collector, languageKey))
    }

    class MappingCollector<T>(
        private val downstream: Emitter<String?>,
        private val languageKey: String
    ) : Emitter<PreferencesHolder> {
        override suspend fun emit(value: PreferencesHolder) {
            // Every upstream preferences snapshot yields exactly one emission: the language read
            // under languageKey.
            downstream.emit(LedgerReader.readLanguage(value, languageKey))
        }
    }
}
