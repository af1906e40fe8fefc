/*
 * Hands each value from snapshotFlow over CaptionStateReader to LiveCaptionEmitter, suspending
 * until the flow ends or the coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

private suspend fun liveCaptionCollector(
    audioSource: BillingItemLoader,
    enabledState: MutableState<Boolean>
) {
    snapshotFlow(CaptionStateReader(audioSource)).collect(
        LiveCaptionEmitter(audioSource, enabledState)
    )
}
