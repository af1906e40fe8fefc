package unnamed

import kotlinx.coroutines.launch

/**
 * Starts a sync on the target's scope unless it is busy, then runs the target's toggle callback.
 */
internal class ToggleAction(private val receiver: TapSyncTarget) : () -> Unit {
    override fun invoke() {
        val isBusy = receiver.isBusy()
        val pendingSync = receiver.pendingSync
        if (!isBusy) {
            receiver.refreshing.value = true
            pendingSync.value = pendingSync.value + 1
            receiver.scope.launch { SidebarTapSyncCoroutine(receiver) }
        }
        // Runs whether or not a sync was started; a busy target only skips the sync.
        receiver.onToggle()
    }
}
