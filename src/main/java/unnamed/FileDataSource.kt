/*
 * Exposes a flow of nullable language strings: each collection collects upstream, and every
 * emitted Preferences value is mapped through LedgerReader.readLanguage with languageKey and
 * re-emitted downstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FileDataSource(
    private val upstream: Flow<Preferences>,
    private val languageKey: String
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect starts its own upstream collection, so two collectors read the preferences
        // independently.
        upstream.collect(MappingCollector<Any?>(collector, languageKey))
    }

    class MappingCollector<T>(
        private val downstream: FlowCollector<String?>,
        private val languageKey: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(LedgerReader.readLanguage(value, languageKey))
        }
    }
}
