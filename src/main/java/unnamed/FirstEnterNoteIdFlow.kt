/*
 * Maps each PreferenceSnapshot from upstream to the string stored under key, emitting one string
 * per snapshot in upstream order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstEnterNoteIdFlow(
    val upstream: Flow<PreferenceSnapshot>,
    val key: String,
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        upstream.collect {
            collector.emit(readStringPreference(it, key))
        }
    }
}
