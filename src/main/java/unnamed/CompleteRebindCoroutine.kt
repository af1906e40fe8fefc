/*
 * Suspends while the manager awaits a scan and finalizes the given binding.
 */
package unnamed

private suspend fun completeRebindCoroutine(
    manager: CardStateManager,
    device: CardReader,
    bindingId: Int,
) {
    manager.awaitScanAndFinalize(device, bindingId)
}
