/*
 * Logs the current scanning flag, then starts an SDK scan.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

internal suspend fun scanStartCoroutine(
    ringDeviceManagerHolder: RingDeviceManagerHolder,
    throwable: AtomicReference<BleErrorCode?>?
) {
    // The flag is read only for the debug log and does not decide whether the scan starts.
    val isScanning = ringDeviceManagerHolder.scanning.value
    Timber.tag("RingDeviceManagerHolder").d("sdk.scan begin, scanning=$isScanning")
    // ScanCallback receives the shared error reference together with the holder.
    ringDeviceManagerHolder.sdkManager.scan(ScanCallback(throwable, ringDeviceManagerHolder), ScanResultHandler(ringDeviceManagerHolder, 1))
}
