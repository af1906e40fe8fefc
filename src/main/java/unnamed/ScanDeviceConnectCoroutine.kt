/*
 * Suspending task that only calls viewModel.connect for the device fixed at construction.
 */
package unnamed

import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CoroutineScope

class ScanDeviceConnectCoroutine(
    private val viewModel: SettingsRingIntroViewModel,
    private val device: ScanDevice
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.connect(device)
    }
}
