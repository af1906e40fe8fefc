/*
 * Predicate that is true only when the key equals both the configured uid and the active user, the
 * ring client is connected with storage ready and no OTA running, the recording source is not
 * RING, the ring setting is off, and the stored timestamp is recent.
 */
package unnamed

import com.prirelia.ring.sdk.ConnectionState

class CallActiveCheck(
    val key: String,
    val state: RingReminderTrigger,
    val status: RingClientHolder,
    val value: Long
) : () -> Boolean {
    override fun invoke(): Boolean {
        val currentUid =
            ConfigManager.getInstance(this@CallActiveCheck.state.contextHolder).uid
        if (this@CallActiveCheck.key != currentUid || this@CallActiveCheck.state.scope.activeUser.value != this@CallActiveCheck.key) {
            return false
        }
        if (this@CallActiveCheck.status.connectionStates.value != ConnectionState.Connected ||
            this@CallActiveCheck.status.storageStateFlow.value != StorageState.Ready ||
            this@CallActiveCheck.status.otaRunning.value
        ) {
            return false
        }
        val sourceState = this@CallActiveCheck.state.ringConnectionState.sourceState.value
        val sourceType = sourceState?.type
        if (sourceType == RecordingSourceController.RecordingSourceType.RING || this@CallActiveCheck.state.settings.ringFlow.value) {
            return false
        }
        val elapsed = System.currentTimeMillis() - this@CallActiveCheck.value
        // The range is 0 to 60000 inclusive: a value set 30000 ms ago passes, while a future
        // timestamp gives a negative elapsed and fails.
        return elapsed in 0..<60001
    }
}
