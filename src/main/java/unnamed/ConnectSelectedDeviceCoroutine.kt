/*
 * Suspending task for one chosen device: selectDevice finishes before bindDevice starts, and
 * onBound is passed only to the binding call.
 */
package unnamed

import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CoroutineScope

class ConnectSelectedDeviceCoroutine(
    private val viewModel: SettingsRingIntroViewModel,
    private val device: ScanDevice,
    private val onBound: Function1<ScanDevice, Unit>
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.selectDevice(device)
        viewModel.bindDevice(device, onBound)
    }
}
