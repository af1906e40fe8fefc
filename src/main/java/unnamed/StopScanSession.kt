/*
 * Suspends while the holder's SDK manager is told to stop scanning.
 */
package unnamed

suspend fun StopScanSession(holder: RingDeviceManagerHolder) {
    holder.sdkManager.stopScan()
}
