package unnamed

// Stores the session of the device's client and disconnects it, if the session is unchanged
// and the client is still the one bound to the device
private suspend fun reconcileWithServerCoroutine(
    clientMap: LinkedHashMap<String, CardLinkClient>,
    bindingManager: CardBinder,
    scheduledAddress: String,
    eventSessionGeneration: Int,
    eventTimestamp: Long,
    entry: BookDevice,
) {
    val normalizedAddr = entry.address.normalizeMacOrUpper()
    val existingClient = clientMap[normalizedAddr]

    // A stale event whose generation or stamp no longer matches does nothing.
    if (!bindingManager.isSameSession(
            scheduledAddress = scheduledAddress,
            expectedGeneration = eventSessionGeneration,
            expectedSessionStamp = eventTimestamp,
        )
    ) return

    // The === check acts only while the repository still holds this exact client instance.
    if (existingClient != null && bindingManager.bookRepository.findByAddress(entry.address) === existingClient) {
        val finalState = existingClient.getSessionId()
        bindingManager.storeSession(existingClient.getDeviceId(), finalState)
        doIO {
            existingClient.disconnect()
        }
    }
}
