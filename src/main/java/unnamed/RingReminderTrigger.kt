package unnamed

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class RingReminderTrigger(
    private val contextHolder: AccountProvider,
    private val scope: AuthManager,
    private val ringConnectionState: AnalyticsTracker,
    private val settings: RingAudioGestureProcessor
) {
    private val throttle = Throttle()
    private val recentEvents = mutableSetOf<Pair<String, String>>()

    fun trigger(triggerTime: Long, noteId: String) {
        val userId = AccountRepository.getInstance(contextHolder).uid ?: return
        // Reminders are dropped unless the signed-in account is the active user.
        if (scope.activeUserId.state.value != userId) return

        val requestedSn = scope.requestedSn.state.value
        val devices = scope.devices.state.value
        // Prefer the requested device, otherwise fall back to another known one
        val device = requestedSn?.let { devices[it] } ?: devices.values.K() ?: return

        val now = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val connected = device.connectionState.state.value == ConnectionState2.Connected
        val ready = device.readyState.state.value == ReadyState.Ready
        val recordingActive = ringConnectionState.sourceState.state.value?.sourceType ==
                AnalyticsTracker.RecordingSourceType.RING ||
                settings.ringFlow.state.value
        val storageActive = device.storageAccess.state.value

        // Each note vibrates once; only recent reminders, at most one every 2 s
        synchronized(throttle) {
            // The id is recorded before the device checks, so a reminder skipped while the ring is
            // busy is never retried for that note.
            if (!throttle.recentIds.add(noteId)) return
            // Keeps at most 128 ids, trimming one entry per pass.
            while (throttle.recentIds.size > 128) {
                throttle.recentIds.remove(throttle.recentIds.I())
            }
            if (!connected || !ready || recordingActive || storageActive) return
            val delayMs = now - triggerTime
            // Only reminders from 0 to 60 s old vibrate. For example, a reminder 60,500 ms late,
            // or one dated in the future, is skipped.
            if (delayMs !in 0..60_000L) return
            // Uses elapsedRealtime so wall-clock changes cannot shorten the 2 s gap.
            // Long.MIN_VALUE means no vibration has happened yet.
            if (throttle.lastTriggerAt != Long.MIN_VALUE && elapsed - throttle.lastTriggerAt < 2_000L) return
            throttle.lastTriggerAt = elapsed
        }

        scope.launch {
            RingReminderTriggerCoroutine(
                recordId = noteId,
                reminder = this@RingReminderTrigger,
                device = device,
                triggerTime = triggerTime
            ).invokeSuspend()
        }
    }

    internal class RingReminderTriggerCoroutine(
        private val recordId: String,
        private val reminder: RingReminderTrigger,
        private val device: RingDevice,
        private val triggerTime: Long
    ) {
        suspend fun invokeSuspend() {
            try {
                val check = CallActiveCheck(recordId, reminder, device, triggerTime)
                CallActiveGuard.run(check) { RingVibrationCoroutine(device).invokeSuspend() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val message = "vibration failed: ${e.message}"
                Timber.tag("RingReminder").h(message)
            }
        }

        internal class RingVibrationCoroutine(
            private val device: RingDevice
        ) {
            suspend fun invokeSuspend() {
                // State is checked again because the ring may disconnect or start a transfer after
                // launch.
                if (device.connectionState.state.value == ConnectionState2.Connected &&
                    !device.storageAccess.state.value &&
                    device.readyState.state.value == ReadyState.Ready
                ) {
                    device.ringClient?.vibrateOnce()
                }
            }
        }
    }
}
