/*
 * Runs downloadFileInner inside storage's runExclusive block and returns whatever that block
 * yields, including null when no client is set.
 */
package unnamed

import com.prirelia.ring.sdk.DownloadProgress
import com.prirelia.ring.sdk.DownloadedRingAudio

internal suspend fun RingClientHolder.downloadFileCoroutine(
  url: String,
  onProgress: (DownloadProgress) -> Unit,
): DownloadedRingAudio? = storage.runExclusive<DownloadedRingAudio?> {
  downloadFileInner(url, onProgress)
}
