/*
 * Under the link's lock, clears pending and installs a new actor. Within 5 seconds, it then stops
 * the device download, waits for the actor to go idle and calls waitForChange on the link state.
 * The link is always released, and it is disconnected when this does not finish.
 */
package unnamed

import com.pelbedex.ble.data.PelbeDexBleDevice
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

public suspend fun stopActiveDownloadWhileLocked(
    link: CardSdkClientHolder.Link,
    holder: CardSdkClientHolder,
    device: PelbeDexBleDevice,
) {
    val actor = StateHolderFactory2.create()
    synchronized(link.lock) {
        link.pending = null
        link.actor = actor
    }
    // 在時限內停止下載並等待狀態穩定；逾時或失敗均視為未完成
    val drained = runCatching {
        withTimeoutOrNull(5000L) {
            holder.sdk().stopDownload(device)
            actor.awaitIdle()
            waitForChange(link.stateFlow::get, 500L)
            true
        }
    }.getOrDefault(false) == true
    link.release()
    if (!drained) {
        Timber.tag("CardFile")
            .d("download drain failed; disconnect mac=${link.mac.maskSecret()}")
        link.disconnect()
    }
}
