/*
 * Ignores the emitted value itself and uses each emission only as a trigger: it refreshes the
 * audio source when enabledState is true and isReady() returns true.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

class LiveCaptionEmitter(
    private val audioSource: BillingItemLoader,
    private val enabledState: MutableState<Boolean>
) : FlowCollector<RankedItem> {

    override suspend fun emit(value: RankedItem) {
        if (enabledState.value && audioSource.isReady()) {
            LiveCaptionActions.refresh(audioSource)
        }
    }
}
