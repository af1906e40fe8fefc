package unnamed

private suspend fun liveCaptionCollector(
    audioSource: BillingItemLoader,
    enabledState: f4m<Boolean>
) {
    // Suspends for as long as the observed flow keeps emitting.
    StateFactory.observe(CaptionStateReader(audioSource)).collect(
        LiveCaptionEmitter(audioSource, enabledState)
    )
}
