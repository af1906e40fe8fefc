/*
 * Runs as a suspend function in a coroutine scope and drains a WorkTracker's signal. Each signal
 * starts a loop that takes unmarked entries from the tracker's work registry and fetches their
 * WorkInfo through WorkInfosLoader with a one-second timeout. It then applies the results by
 * removing the matching entries and reports each batch as an IncidentDiagnostics operation. The
 * running flag, signal and registry belong to the tracker, and on any exit all three are reset.
 */
package unnamed

import android.os.SystemClock
import androidx.work.WorkManager
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

internal class WorkExitObserver(
    private val host: WorkTracker,
    private val context: WorkManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tracker = host
        val running: AtomicBoolean = tracker.running
        val signal = tracker.signal
        val work = tracker.work
        try {
            // One signal may cover several batches, because the inner loop repeats until
            // takeUnmarkedEntries returns nothing or the scope stops.
            for (ignored in signal) {
                // Inner observation loop
                while (scope.isActive) {
                    val workInfos = work.takeUnmarkedEntries()

                    if (workInfos.isEmpty()) break

                    // When diagnostics are off or the limiter refuses, metrics are cleared on
                    // every registry entry, not just this batch, and the loop waits for the next
                    // signal.
                    if (!IncidentDiagnostics.isEnabled()) {
                        work.forEachValue { it.metrics = null }
                        break
                    }
                    if (!tracker.enterLimiter.tryAcquire(SystemClock.elapsedRealtime())) {
                        work.forEachValue { it.metrics = null }
                        break
                    }

                    val observation = IncidentDiagnostics.startOperation(
                        "workmanager",
                        "state_query",
                        Collections.singletonMap("batch_count", workInfos.size)
                    )
                    // A null from the loader also counts as "timeout", including when diagnostics
                    // were switched off before the query ran.
                    var status = "observed"

                    val infos = try {
                        withTimeoutOrNull(1000L, WorkInfosLoader(host, context, workInfos)).also {
                            if (it == null) {
                                status = "timeout"
                            }
                        }
                    } catch (e: CancellationException) {
                        // The operation is finished before the rethrow, so a cancelled query still
                        // closes its report.
                        observation.finish("cancelled", emptyMap())
                        throw e
                    } catch (e: Exception) {
                        status = "unavailable"
                        null
                    }

                    // Both conditions are checked again because either can change while the query
                    // is suspended.
                    if (scope.isActive && IncidentDiagnostics.isEnabled()) {
                        val byId = infos?.associateBy { it.id } ?: emptyMap()
                        // Ids missing from the result pass null to update. For a batch of 5 with 3
                        // entries removed, the report gives applied_count 3 and retired_count 2.
                        val applied = workInfos.count { entry ->
                            work.removeIfMatch(entry) { it.update(byId[entry.id], status) }
                        }
                        observation.finish(
                            status,
                            mapOf(
                                "applied_count" to applied,
                                "retired_count" to workInfos.size - applied,
                            )
                        )
                    } else {
                        work.forEachValue { it.metrics = null }
                        observation.finish("observation_unavailable", emptyMap())
                        break
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still propagates, while any other failure falls
            // through to the cleanup.
            throw e
        } catch (e: Exception) {
            // Any other failure ends the observation quietly
        } finally {
            // This runs on every exit path: it clears running, cancels the signal so no further
            // signals arrive, and drops all metrics.
            running.set(false)
            signal.cancel()
            work.forEachValue { it.metrics = null }
        }
    }
}
