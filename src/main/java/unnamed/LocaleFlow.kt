/*
 * Turns a flow of Preferences into a flow of the saved locale: collecting it collects the upstream
 * and, for each Preferences value, emits the string read under "locale", with a null value passed
 * through as null.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocaleFlow(val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call gets its own emitter bound to that collector.
        val _collector = LocalePreferenceEmitter<String>(downstream = collector)
        upstream.collect(_collector)
    }
}

class LocalePreferenceEmitter<T : Any?>(val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An empty locale is emitted as null.
        downstream.emit(((readPreference(value, "locale") as String?)?.takeIf {
            it.isNotEmpty()
        }))
    }
}
