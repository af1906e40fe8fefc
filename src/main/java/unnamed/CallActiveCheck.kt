package unnamed

class CallActiveCheck(
    val key: String,
    val state: RingReminderTrigger,
    val status: RingClientHolder,
    val value: Long
) : () -> Boolean {
    override fun invoke(): Boolean {
        val currentUid =
            ConfigManager.UserSessionManagerCompanion.get(this@CallActiveCheck.state.context).uid
        // The key must match both the session uid and the scope's active uid.
        if (this@CallActiveCheck.key != currentUid || this@CallActiveCheck.state.scope.activeUid.flow.value != this@CallActiveCheck.key) {
            return false
        }
        // The ring must be connected, ready and not busy.
        if (this@CallActiveCheck.status.connectionState.flow.value != ConnectionState3.Connected ||
            this@CallActiveCheck.status.readinessState.flow.value != RingReadyState.Ready ||
            this@CallActiveCheck.status.isBusy.flow.value as Boolean
        ) {
            return false
        }
        val sourceState = this@CallActiveCheck.state.ringConnectionState.sourceState.flow.value;
        val sourceType = (sourceState as RecordingSourceController.RecordingSourceState?)?.type;
        // Returns false while recording from the ring or while the battery flag is set.
        if (sourceType == RecordingSourceController.RecordingSourceType.RING || this@CallActiveCheck.state.settings.batteryFlowRef.flow.value as Boolean) {
            return false
        }
        val elapsed = System.currentTimeMillis() - this@CallActiveCheck.value
        // Elapsed must be 0 to 60000 ms inclusive. A future timestamp, which gives a negative
        // value, fails.
        return elapsed in 0..<60001
    }
}
