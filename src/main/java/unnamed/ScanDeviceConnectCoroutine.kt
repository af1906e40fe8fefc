package unnamed

import com.prirelia.ring.sdk.ScanDevice

class ScanDeviceConnectCoroutine(
    private val viewModel: SettingsRingIntroViewModel,
    private val device: ScanDevice
) : SuspendInvoker {
    /**
     * Connects the device captured at construction and ignores the scope it is given.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope3) {
        viewModel.connect(device)
    }
}
