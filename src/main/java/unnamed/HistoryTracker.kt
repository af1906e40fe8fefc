/*
 * Runs a suspending block with optional diagnostics tracking. When diagnostics are ready, a
 * rate-limiter permit is acquired and the heap has headroom, it starts an
 * "ask_chat"/"history_build" operation carrying item counts and hands the block a StreamProgress;
 * otherwise the block gets null. A held permit stays held for the whole tracked run and is
 * released on each exit path, after finish records completed, failed or cancelled where it can.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.max

/**
 * Returns null when less than 8 MiB is left below the max heap, e.g. max 256 MiB and used 250 MiB
 * leaves 6 MiB, so no tracking starts.
 */
fun memoryStats(): MutableMap<String, Any?>? {
    val runtime = Runtime.getRuntime()
    val used = max(0L, runtime.totalMemory() - runtime.freeMemory())
    val max = runtime.maxMemory()
    return if (max - used < 8L * 1024L * 1024L) null else mutableMapOf("heap_used_bytes" to used, "heap_max_bytes" to max)
}

internal suspend fun <T> buildAndTrackHistory(
    countsProvider: ChatStateFactory,
    block: suspend (StreamProgress?) -> T,
): T {
    var progress: StreamProgress? = null
    val acquired =
        try {
            // Any non-cancellation failure while checking readiness or acquiring counts as not
            // acquired, so the block still runs, untracked.
            IncidentDiagnostics.isReady() && RequestRateLimiter.tryAcquire()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (ignored: Exception) {
            false
        }
    if (acquired) {
        try {
            if (IncidentDiagnostics.isReady()) {
                memoryStats()?.let { attrs ->
                    val counts = countsProvider()
                    attrs["input_item_count"] = counts.inputItemCount
                    attrs["previous_item_count"] = counts.previousItemCount
                    attrs["local_parts"] = counts.localParts
                    progress =
                        StreamProgress(
                            IncidentDiagnostics.startOperation("ask_chat", "history_build", attrs)
                        )
                }
            }
        } catch (cancellation: CancellationException) {
            RequestRateLimiter.release()
            throw cancellation
        } catch (ignored: Exception) {
            // A failure while gathering counts or starting the operation only drops tracking; the
            // permit is then released by the null check below.
            progress = null
        } catch (error: Throwable) {
            RequestRateLimiter.release()
            throw error
        }
        // The permit stays held while a tracked operation runs and is released once it ends.
        if (progress == null) RequestRateLimiter.release()
    }
    // On this untracked path no permit is held, so the block runs with no release afterwards.
    val tracker = progress ?: return block(null)
    val result =
        try {
            block(tracker)
        } catch (cancellation: CancellationException) {
            try {
                tracker.finish("cancelled", null)
            } finally {
                RequestRateLimiter.release()
            }
            throw cancellation
        } catch (error: Exception) {
            try {
                tracker.finish("failed", error.javaClass.simpleName)
            } finally {
                RequestRateLimiter.release()
            }
            throw error
        } catch (error: Throwable) {
            RequestRateLimiter.release()
            throw error
        }
    try {
        tracker.finish("completed", null)
    } finally {
        RequestRateLimiter.release()
    }
    return result
}
