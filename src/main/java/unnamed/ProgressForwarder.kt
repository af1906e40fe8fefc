package unnamed

import com.prirelia.ring.sdk.DownloadProgress
import com.prirelia.ring.sdk.RingClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * Hands a download's progress on to [onProgress] (written from its caller, downloadFileInner) while
 * the download call runs ([active]), its coroutine is alive and [client] is still the holder's ring.
 */
internal class ProgressForwarder(
    private val active: AtomicBoolean,
    private val job: Job?,
    private val holder: RingClientHolder,
    private val client: RingClient,
    private val onProgress: (DownloadProgress) -> Unit,
) : (DownloadProgress) -> Unit {
    override fun invoke(progress: DownloadProgress) {
        if (active.get() && job?.isActive != false && holder.ringClient === client) onProgress(progress)
    }
}
