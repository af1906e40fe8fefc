/*
 * Exposes a Preferences flow as a String? flow by collecting upstream through
 * MappedStringCollector, so each emission becomes the value stored for key.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStringFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MappedStringCollector(upstream = collector, key = key))
    }
}
