/*
 * Hands remote files that are not yet downloaded to onFileReady and keeps per-file backoff state
 * across calls. Each pass fetches the listing and the downloaded names, prunes state for names no
 * longer pending, filters and sorts eligible entries, then processes them one by one with a
 * 1-based position and the total count. A failure records an attempt count and a next-try time in
 * memory, so the same instance must be reused between passes for backoff to take effect.
 */
package unnamed

import com.prirelia.ring.sdk.FileListEntry
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class FileSyncRetrier(
    private val clock: () -> Long,
    private val onPageLoad: FetchRemoteFoldersCoroutine,
    private val onRetry: ListRemoteFilesCoroutine,
    private val onFileReady: SyncFileEntryCoroutine,
    private val onError: (Exception) -> Unit
) {
    /**
     * Maps a file name to its attempt count and the clock time before which the file is skipped.
     */
    private val retryStates = mutableMapOf<String, Pair<Int, Long>>()

    suspend fun retryFailedFiles(minTime: Long) {
        val entries: List<FileListEntry>
        val downloadedNames: Set<String>
        try {
            entries = onPageLoad()
            downloadedNames = onRetry()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return
        }
        val remoteNames = entries.map { it.name }.toSet()
        // Keeps state only for names that are still remote and not downloaded, so stale entries
        // cannot accumulate.
        retryStates.keys.retainAll(remoteNames - downloadedNames)

        val candidates = entries.filter { entry ->
            if (entry.size <= 0u) return@filter false
            // Example: "a.9_2" gives "9" and "x.b" gives "B"; a name without a dot uses the whole
            // name.
            val ext = entry.name.substringAfterLast('.').substringBeforeLast('_').uppercase()
            if (ext !in setOf("8", "B", "9")) return@filter false
            // Names without a parseable date get Long.MIN_VALUE and are dropped unless minTime is
            // also Long.MIN_VALUE.
            val recordedTime = DateParser.parseDate(entry.name)?.time ?: Long.MIN_VALUE
            if (recordedTime < minTime) return@filter false
            if (entry.name in downloadedNames) return@filter false
            // Files that have never failed have no state and pass; failed ones wait until their
            // next-try time is reached.
            val state = retryStates[entry.name]
            (state?.second ?: 0L) <= clock()
        }.sortedWith(FileListComparator(FileListEntryDateComparator()))

        // Cancellation is checked before each file, so a cancelled job stops between files.
        candidates.forEachIndexed { idx, entry ->
            currentCoroutineContext().ensureActive()
            try {
                onFileReady(entry, idx + 1, candidates.size)
                retryStates.remove(entry.name)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val previousAttempts = retryStates[entry.name]?.first ?: 0
                val attempts = previousAttempts + 1
                // Exponential backoff from 30 s, capped at 10 minutes; ConfigException is never retried.
                val backoff = if (e is ConfigException) {
                    // Long.MAX_VALUE never satisfies the clock check, so the file stays skipped
                    // until pruning removes its state.
                    Long.MAX_VALUE
                } else {
                    val base = 30_000L
                    // previousAttempts 0 to 4 give 30, 60, 120, 240 and 480 s; from 5 on, 960 s is
                    // capped to 600 s.
                    val factor = 2.0.pow(previousAttempts.coerceIn(0, 5))
                    val delay = (base * factor).toLong()
                    clock() + delay.coerceAtMost(10 * 60_000L)
                }
                retryStates[entry.name] = Pair(attempts, backoff)
                onError(e)
            }
        }
    }
}
