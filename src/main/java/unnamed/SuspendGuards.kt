/*
 * Runs device-unbinding steps only while a condition still holds. The two mutex variants test the
 * condition and act inside one lock, so no other coroutine using the same mutex runs between test
 * and action. checkAll instead re-runs the check between steps and stops with false at the first
 * failure.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun runGuarded(
    mutex: Mutex,
    binding: BindingSnapshot,
    readId: IntProvider,
    readDevice: RingDeviceProvider,
    action: DisconnectIfCurrentAction
): Boolean = mutex.withLock {
    val currentId = readId()
    val currentDevice = readDevice()
    // The device is compared by reference, so an equal but different instance counts as a changed
    // binding.
    if (currentId != binding.id || currentDevice !== binding.device) {
        false
    } else {
        action(binding.device)
        true
    }
}

suspend fun runGuardedWithMode(
    mutex: Mutex,
    holder: ProviderHolder2,
    check: DelegatingCall,
    unbindDevice: UnbindDeviceCoroutine,
    unbindRing: RingUnbindCoroutine
): Boolean = mutex.withLock {
    if (!check()) {
        false
    } else {
        val mode = holder.converter
        val ring = holder.source.device
        when (mode) {
            ReminderMode.RINGTONE -> unbindDevice(ring)
            ReminderMode.RINGTONE_RINGTONE_VIBRATION -> unbindRing(ring)
        }
    }
}

suspend fun checkAll(
    check: DelegatingCall,
    unbindOwnership: UnbindOwnershipCoroutine,
    clearLocal: ClearLocalBindingStep,
    remoteUnbind: RemoteUnbindStep,
    release: ReleaseDeviceStep
): Boolean {
    if (!check()) {
        return false
    }
    if (!unbindOwnership() || !check()) {
        return false
    }
    val cleared = clearLocal()
    if (!check()) {
        return false
    }
    if (!remoteUnbind(cleared)) {
        return false
    }
    // Release is reached only after every earlier step and check has succeeded.
    withContext(AppDispatchers.background) {
        release()
    }
    return true
}
