/*
 * Maps each preference snapshot from the source flow to the first note id of one fixed user. The
 * source is collected only when this flow is collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFirstNoteIdFlow(
    val source: Flow<PreferenceSnapshot>,
    val currentUserId: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(UserFirstNoteIdEmitter(collector, currentUserId))
        }

    internal class UserFirstNoteIdEmitter(
        private val collector: FlowCollector<String>,
        private val currentUserId: String,
    ) : FlowCollector<PreferenceSnapshot> {
        /**
         * Each emit suspends until the downstream collector has handled the id, so the source
         * moves at the consumer's pace.
         */
        override suspend fun emit(value: PreferenceSnapshot) {
                return collector.emit(
                LedgerReader.firstNoteIdForUser(value, currentUserId),
            )
            }
    }
}
