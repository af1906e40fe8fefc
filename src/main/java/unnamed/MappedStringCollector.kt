/*
 * Forwards each emitted Preferences to the upstream collector as the string stored under key, or
 * null when that key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class MappedStringCollector(
    private val upstream: FlowCollector<String?>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        upstream.emit(value[stringPreferencesKey(key)])
    }
}
