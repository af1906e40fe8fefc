package unnamed

import androidx.compose.runtime.MutableState

private suspend fun liveCaptionCollector(
    audioSource: BillingItemLoader,
    enabledState: MutableState<Boolean>
) {
    // Suspends for as long as the observed flow keeps emitting.
    StateFactory.observe(CaptionStateReader(audioSource)).collect(
        LiveCaptionEmitter(audioSource, enabledState)
    )
}
