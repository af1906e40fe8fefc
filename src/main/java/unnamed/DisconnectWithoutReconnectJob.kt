package unnamed

/** Step of disconnecting a ring without auto-reconnect: calls [markOperationNeeded] with the flag set. */
suspend fun RingReconnectSuppressionStore.disconnectWithoutReconnect(
    deviceId: String,
    deviceAddress: String,
) {
    // true requests the operation without auto-reconnect; both identifiers pass through unchanged.
    markOperationNeeded(deviceId, deviceAddress, true)
}
