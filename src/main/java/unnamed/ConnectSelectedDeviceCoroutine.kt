package unnamed

import com.prirelia.ring.sdk.ScanDevice

class ConnectSelectedDeviceCoroutine(
    private val viewModel: SettingsRingIntroViewModel,
    private val device: ScanDevice,
    private val onBound: SingleParamCallback<ScanDevice, UnitValue>
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope3) {
        // The selection is recorded before binding starts on the same device.
        viewModel.selectDevice(device)
        viewModel.bindDevice(device, onBound)
    }
}
