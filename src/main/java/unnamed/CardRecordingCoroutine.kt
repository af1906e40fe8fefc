/*
 * Every 60 seconds, this reads the current device states from the connection registry, keeps those
 * whose state is Connected, and asks the recorder to record each one by id. A failure for one
 * device is logged and skipped, so the other devices are still tried. The loop never exits on its
 * own; it ends only when cancellation is thrown, from the delay or from a record call.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun cardRecordingCoroutine(history: BookState, recorder: DeviceConnectionHistoryRecorder) {
        while (true) {
            delay(60000L)
            history.connectionRegistry().deviceStates.value.values
                .filter { it.connectionState == ConnectionState.Connected }
                .forEach { snapshot ->
                    try {
                        recorder.tryRecordDevice(snapshot.deviceId)
                    } catch (e: CancellationException) {
                        // Rethrown so a cancelled coroutine stops the loop instead of being logged
                        // as a sample failure.
                        throw e
                    } catch (e: Throwable) {
                        Timber.tag("DeviceConnectionHistory")
                        // ProbeException is logged at WARN level; any other failure is logged at
                        // ERROR level.
                        Timber.log(
                            if (e is ProbeException) Log.WARN else Log.ERROR,
                            e,
                            "card signal sample failed: ${e.message}"
                        )
                    }
                }
        }
    }
