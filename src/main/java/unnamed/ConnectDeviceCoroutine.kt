package unnamed

import com.prirelia.ring.sdk.ScanDevice

class ConnectDeviceCoroutine(
    private val viewModel: SettingsRingIntroViewModel,
    private val onConnected: SingleParamCallback<ScanDevice, UnitValue>,
    private val onDisconnected: ThunkCallback<UnitValue>
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope3) {
        // The disconnect callback is passed first and the connect callback second.
        viewModel.handleDisconnect(onDisconnected, onConnected)
    }
}
