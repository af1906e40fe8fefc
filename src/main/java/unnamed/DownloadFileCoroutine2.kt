/*
 * Checks signal strength before delegating a chunked file download to the device, and shows a
 * warning toast on the main thread when the link is weak. The RSSI check only runs when appContext
 * is set, and the download proceeds whatever the check finds.
 */
package unnamed

import android.os.SystemClock
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

internal suspend fun BleController.downloadFile(
    device: BleDeviceViewModel,
    offset: Int,
    chunkSize: Int,
    file: File,
    totalFileSize: Long,
    onProgress: ((downloaded: Long, total: Long) -> Unit)?
) {
    if (appContext != null) {
        // A null result skips the warning entirely.
        val rssi = device.awaitRssi(500L)
        if (rssi != null && rssi <= -80) {
            val lowSignalWarningThrottle = this.lowSignalWarningThrottle
            val now = SystemClock.elapsedRealtime()

            // Warn about a weak link at most once a minute
            val shouldToast =
                synchronized(lowSignalWarningThrottle) {
                    // Re-checks the range under the lock: -80 passes, while anything below -127
                    // gives no toast.
                    if (!(-127 <= rssi && rssi < -79)) {
                        false
                    } else {
                        val lastTs = lowSignalWarningThrottle.lastWarningTime
                        // For example, a warning at 10 000 on the elapsed clock suppresses further
                        // ones until 70 000.
                        if (lastTs != null && now - lastTs < 60_000L) {
                            false
                        } else {
                            lowSignalWarningThrottle.lastWarningTime = now
                            true
                        }
                    }
                }

            if (shouldToast) {
                withContext(Dispatchers.Main) {
                    appContext?.let { showToastResource(it, R.string.voice_data_slow_link_warning) }
                }
            }
        }
    }
    return device.downloadChunks(offset, chunkSize, file, totalFileSize, onProgress)
}
