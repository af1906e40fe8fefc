/*
 * Suspends until the provider's request call returns.
 */
package unnamed

private suspend fun HotWordsLibraryCoroutine2(provider: PositionSourceState) {
    provider.request()
}
