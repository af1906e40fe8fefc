/*
 * Collecting this flow collects source, and each Preferences it emits is passed to b with a Long
 * key made from key, with the result going straight to the collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

internal class LongDataStoreFlow(private val source: Flow<Preferences>, private val key: String) : Flow<Long?> {
    override suspend fun collect(collector: owg<Long?>) {
        val mapper = object : owg<Preferences> {
            override suspend fun emit(preferencesHolder: Preferences) {
                collector.emit(preferencesHolder.b(Preferences.Key<Long>(key)))
            }
        }
        source.collect(mapper)
    }
}
