/*
 * Suspends while collecting a Boolean flow read from the scope's live caption state; its collector
 * can only set the visible flag to true, never to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class LiveCaptionCollectJob(
    private val scope: BillingItemLoader,
    private val liveCaptionEnabled: MutableState<Boolean>,
    private val liveCaptionVisible: MutableState<Boolean>,
) {
    /**
     * Returns once the flow ends; while the flow keeps emitting, this call stays suspended.
     */
    suspend fun run() {
        FlowFactory.fromReader(LiveCaptionStateReader(scope))
            .collect(LiveCaptionFlagCollector(liveCaptionEnabled, liveCaptionVisible))
    }

    /** Marks the caption panel visible when a true value arrives while the enabled flag is still false. */
    private class LiveCaptionFlagCollector(
        private val enabledState: MutableState<Boolean>,
        private val visibleState: MutableState<Boolean>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value && !enabledState.value) {
                visibleState.value = true
            }
        }
    }
}
