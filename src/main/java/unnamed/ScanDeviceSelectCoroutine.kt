/*
 * Finishes a device selection: with no device in deviceFlow it returns at once; otherwise it
 * resets connecting, loading and owner state and takes the pending binding. If no confirmed
 * attempt comes from that binding, the device is left unbound; if one does, the device id is
 * stored as bound and a connect task is launched in the scope held by this object.
 */
package unnamed

import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CoroutineScope

class ScanDeviceSelectCoroutine(
    private val viewModel: SettingsRingIntroViewModel,
    private val scope: CoroutineScope
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val tracker: AttemptTracker = viewModel.connectionCoordinator
        val device = viewModel.deviceFlow.value as ScanDevice?
        if (device == null) {
            return
        }
        viewModel.setConnecting(false)
        viewModel.loadingFlag.value = false
        viewModel.ownerFlow.value = null
        var pending: AttemptTracker.Attempt? = viewModel.pendingBinding
        // Cleared before the match check, so a binding for another device is dropped and never
        // reused on a later call.
        viewModel.pendingBinding = null
        var attempt: AttemptTracker.Attempt? = null
        // A pending binding is only reused when it belongs to the selected device
        if (pending != null) {
            // Both sides compare as strings, with the device id normalized first.
            if (pending.deviceId != StringUtils2.normalizeId(device.id).toString()) {
                pending = null
            }
            if (pending != null) {
                attempt = tracker.confirmRebind(pending)
            }
        }
        if (attempt == null) {
            // With no confirmed attempt, the tracker's previous attempt is also forgotten.
            tracker.lastAttempt = null
            viewModel.isDeviceBound = false
            return
        }
        viewModel.repository.setBoundDeviceId(StringUtils2.normalizeId(device.id).toString())
        viewModel.isDeviceBound = true
        viewModel.isAwaitingRebind = false
        viewModel.setScanning(true)
        viewModel.setConnectionState(ViewConnectionState.CONNECTING)
        // Launched in the stored scope, not the coroutineScope parameter, after the state is
        // already set to CONNECTING.
        CoroutineLauncher4.launch(this.scope, null, null, ScanDeviceConnectCoroutine(viewModel, device), 3)
    }
}
