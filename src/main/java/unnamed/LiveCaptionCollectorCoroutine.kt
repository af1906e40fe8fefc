package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt

private suspend fun liveCaptionCollector(
    audioSource: BillingItemLoader,
    enabledState: MutableState<Boolean>
) {
    // Suspends for as long as the observed flow keeps emitting.
    SnapshotStateKt.observe(CaptionStateReader(audioSource)).collect(
        LiveCaptionEmitter(audioSource, enabledState)
    )
}
