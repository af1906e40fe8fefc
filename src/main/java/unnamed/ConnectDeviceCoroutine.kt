/*
 * Suspending task that, when run, passes both callbacks to viewModel.handleDisconnect, with
 * onDisconnected given first and onConnected second; the coroutineScope argument is not read.
 */
package unnamed

import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CoroutineScope

class ConnectDeviceCoroutine(
    private val viewModel: SettingsRingIntroViewModel,
    private val onConnected: Function1<ScanDevice, Unit>,
    private val onDisconnected: Function0<Unit>
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.handleDisconnect(onDisconnected, onConnected)
    }
}
