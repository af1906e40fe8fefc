/*
 * Suppresses reconnection for the given devices under one identity.
 */
package unnamed

public suspend fun RingReconnectSuppressionStore.forgetCachedDevices(
	identityId: String,
	deviceIds: Set<String>,
) {
	suppressForDevices(identityId, deviceIds)
}
