/*
 * Runs runConnectionAttempt with the name of the given device reference.
 */
package unnamed

suspend fun RingDeviceManagerHolder.updateCachedRingDeviceName(
    nameSource: DeviceRef<RingClientHolder>,
) {
    runConnectionAttempt(nameSource.name)
}
