/*
 * Suspends until the link's Wi-Fi status flow reports connected, cancelled or stopped, then
 * returns that status.
 */
package unnamed

import com.pelbedex.ble.callback.PelbeDexBleFilesCallback
import kotlinx.coroutines.flow.first

class WifiSessionCoroutine(
    private val link: CardSdkClientHolder.Link,
) {
    suspend operator fun invoke(): PelbeDexBleFilesCallback.WifiStatus {
        // Other statuses are skipped, and collection ends at the first match.
        return link.wifiStatusHolder.statusFlow.first { status ->
            status == PelbeDexBleFilesCallback.WifiStatus.CONNECTED ||
                status == PelbeDexBleFilesCallback.WifiStatus.CANCELLED ||
                status == PelbeDexBleFilesCallback.WifiStatus.STOPPED
        }
    }
}
