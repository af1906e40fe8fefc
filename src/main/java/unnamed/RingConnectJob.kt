/*
 * Clears the reconnect-suppression flag for the given ring address and name.
 */
package unnamed

internal suspend fun RingReconnectSuppressionStore.ringConnectJob(address: String, name: String) {
    setSuppressed(address, name, false)
}
