/*
 * Decides whether a note reminder should vibrate the ring, then launches the vibration. trigger
 * reads the signed-in user, the device and its states, and under a lock on throttle records the
 * note id and applies the gates. When all gates pass, it launches in scope a coroutine that runs
 * CallActiveCheck and then RingVibrationCoroutine. That coroutine checks the connection, OTA and
 * storage states again just before vibrating. Errors other than cancellation are logged, not
 * rethrown.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import com.prirelia.ring.sdk.ConnectionState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class RingReminderTrigger(
    val contextHolder: Context,
    val scope: RingDeviceManagerHolder,
    val ringConnectionState: RecordingSourceController,
    val settings: RingAudioGestureProcessor
) {
    private val throttle = Throttle()
    val recentEvents = mutableSetOf<Pair<String, String>>()

    /** The note ids that vibrated lately (in order) and when the last vibration ran. */
    private class Throttle {
        val recentIds = LinkedHashSet<String>()
        var lastTriggerAt = Long.MIN_VALUE
    }

    fun trigger(triggerTime: Long, noteId: String) {
        val userId = ConfigManager.getInstance(contextHolder).uid ?: return
        // Reminders for any user other than the active one are dropped.
        if (scope.activeUser.value != userId) return

        // Prefer the selected device, otherwise fall back to another known one
        val device = scope.currentDevice ?: scope.clientsFlow.value.firstOrNull() ?: return

        val now = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val connected = device.connectionStates.value == ConnectionState.Connected
        val ready = device.storageStateFlow.value == StorageState.Ready
        val recordingActive = ringConnectionState.sourceState.value?.type ==
                RecordingSourceController.RecordingSourceType.RING ||
                settings.ringFlow.value
        val storageActive = device.otaRunning.value

        // Each note vibrates once; only recent reminders, at most one every 2 s
        synchronized(throttle) {
            // The id is recorded before the state gates, so a note that arrives while the ring is
            // disconnected counts as seen and never vibrates on a later call.
            if (!throttle.recentIds.add(noteId)) return
            // LinkedHashSet keeps insertion order, so the oldest ids go first once there are more
            // than 128.
            while (throttle.recentIds.size > 128) {
                throttle.recentIds.remove(throttle.recentIds.first())
            }
            if (!connected || !ready || recordingActive || storageActive) return
            val delayMs = now - triggerTime
            // A trigger 5 s old gives a delay of 5000 and passes, while a trigger time in the
            // future gives a negative delay and is dropped.
            if (delayMs !in 0..60_000L) return
            // The sentinel check runs first, so the first vibration is never throttled and elapsed
            // minus MIN_VALUE is never computed. elapsedRealtime keeps the spacing safe from
            // wall-clock changes.
            if (throttle.lastTriggerAt != Long.MIN_VALUE && elapsed - throttle.lastTriggerAt < 2_000L) return
            // Set before the launch, so a vibration that fails later still blocks others for 2 s.
            throttle.lastTriggerAt = elapsed
        }

        scope.launch {
            RingReminderTriggerCoroutine(
                // The check before vibrating compares this with the signed-in user again.
                recordId = userId,
                reminder = this@RingReminderTrigger,
                device = device,
                triggerTime = triggerTime
            ).invokeSuspend()
        }
    }

    internal class RingReminderTriggerCoroutine(
        private val recordId: String,
        private val reminder: RingReminderTrigger,
        private val device: RingClientHolder,
        private val triggerTime: Long
    ) {
        suspend fun invokeSuspend() {
            try {
                val check = CallActiveCheck(recordId, reminder, device, triggerTime)
                if (check()) RingVibrationCoroutine(device).invokeSuspend()
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not logged as a vibration failure.
                throw e
            } catch (e: Exception) {
                val message = "vibration failed: ${e.message}"
                Timber.tag("RingReminder").w(message)
            }
        }

        internal class RingVibrationCoroutine(
            private val device: RingClientHolder
        ) {
            suspend fun invokeSuspend() {
                // The states are read again because they can change between trigger and this
                // coroutine running.
                if (device.connectionStates.value == ConnectionState.Connected &&
                    !device.otaRunning.value &&
                    device.storageStateFlow.value == StorageState.Ready
                ) {
                    device.ringClient?.vibrateOnce()
                }
            }
        }
    }
}
