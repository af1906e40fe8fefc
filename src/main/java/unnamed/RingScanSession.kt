/*
 * Tracks one scan session with a shared MutableState flag and a Mutex: startScan checks and sets
 * the flag and stops screen BLE under the lock, then calls the SDK start outside it; stop calls
 * sdkScanner under the lock and then clears the flag.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.runtime.MutableState

// Guards SDK scan start/stop so overlapping entry points cannot call startScan twice.
internal class RingScanSession(
    private val scanning: MutableState<Boolean>,
    private val sdkScanner: suspend () -> Unit,
    private val logger: (String) -> Unit
) {
    private val mutex = Mutex()

    suspend fun startScan(
        stopScreenBle: () -> Unit,
        startSdkScan: suspend () -> Unit
    ): Boolean {
        logger("startScan called, scanning=${scanning.value}")
        // Only the check-and-set is locked, so a concurrent second caller sees scanning true and
        // gets false without starting anything.
        val shouldStart = mutex.withLock {
            logger("startScan locked, scanning=${scanning.value}")

            if (scanning.value) {
                logger("startScan skipped, scanning=${scanning.value}")
                false
            } else {
                stopScreenBle()
                scanning.value = true
                logger("startScan marked scanning=${scanning.value}")
                true
            }
        }

        if (shouldStart) {
            // Runs after the lock is released; if it throws, the exception propagates and scanning
            // stays true until stop runs.
            startSdkScan()
        }
        return shouldStart
    }

    suspend fun stop() {
        logger("stopScan called, scanning=${scanning.value}")
        mutex.withLock {
            logger("stopScan locked, scanning=${scanning.value}")

            if (!scanning.value) {
                logger("stopScan skipped, scanning=${scanning.value}")
                // Returns from stop and releases the lock when no scan is marked active.
                return
            }

            // The scanning flag is cleared even when the SDK stop call fails.
            try {
                logger("sdk.stopScan begin, scanning=${scanning.value}")
                sdkScanner()
                logger("sdk.stopScan completed, scanning=${scanning.value}")
            } finally {
                scanning.value = false
                logger("stopScan finished, scanning=${scanning.value}")
            }
        }
    }
}
