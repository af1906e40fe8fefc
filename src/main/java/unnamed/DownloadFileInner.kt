/*
 * Downloads a URL through the holder's current client while forwarding progress, and disconnects
 * that client if the download is cancelled.
 */
package unnamed

import com.prirelia.ring.sdk.DownloadProgress
import com.prirelia.ring.sdk.DownloadedRingAudio
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

internal suspend fun RingClientHolder.downloadFileInner(
  url: String,
  onProgress: (DownloadProgress) -> Unit,
): DownloadedRingAudio? {
  // With no client there is nothing to download, so the result is null.
  val client = ringClient ?: return null
  val job = coroutineContext[Job]
  // Handed to the progress forwarder and cleared in finally, so the forwarder can tell when the
  // download call has ended.
  val active = AtomicBoolean(true)
  return try {
    client.downloadFileFull(
      url,
      ProgressForwarder(active, job, this, client, onProgress),
    )
  } catch (error: CancellationException) {
    // NonCancellable lets the disconnect finish even though this coroutine is already cancelled;
    // the cancellation is then rethrown.
    withContext(NonCancellable + AppDispatchers.dispatcher) { disconnectClient(client) }
    throw error
  } finally {
    active.set(false)
  }
}
