/*
 * Keeps a shared map of tracked WorkManager jobs in step with each observed list of running
 * entries. Each update first passes entries that stopped running to the tracker's enqueue
 * callback, then opens a "running" diagnostic operation for unseen ids among the first 32 entries.
 * It then records a finished "snapshot" operation and reports running and Glance session counts to
 * the responsiveness diagnostics.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CancellationException

private class RunningWorkCollector(
        owner: WorkManagerDiagnostics,
        private val trackedWork: LinkedHashMap<UUID, WorkManagerDiagnostics.RunningWork>,
        private val callback: WorkManagerDiagnostics.WorkTracker,
) : fmo<List<nzy>?> {
    override fun a(value: List<nzy>?) {
        try {
            val currentRunning = value.orEmpty()
            val currentRunningIds = currentRunning.mapTo(mutableSetOf()) { it.a }
            // With 40 running entries, only the first 32 can start tracking, though running_count
            // reports 40 and truncated reports true.
            val boundedRunning = currentRunning.take(32)
            // Computed before the map changes, so shouldCaptureSnapshot is true only when this
            // update shows an id not yet tracked.
            val hasNewWork = boundedRunning.any { it.a !in trackedWork }

            // Keys are copied into a filtered list first, so the map is never modified while its
            // key set is being iterated.
            trackedWork.keys
                    .filter { it !in currentRunningIds }
                    .forEach { workId ->
                        trackedWork.remove(workId)?.let { item ->
                            callback.enqueue(workId, item)
                        }
                    }
            boundedRunning.forEach { workSpec ->
                val workId = workSpec.a
                val runAttemptCount = workSpec.f
                // The size check keeps the map at 32 or fewer entries even when older entries are
                // still tracked.
                if (workId !in trackedWork && trackedWork.size < 32) {
                    callback.markReentered(workId)
                    val workerType =
                            if (workSpec.d.contains("androidx.glance.session.SessionWorker")) {
                                "glance"
                            } else {
                                "other"
                            }
                    // Dashes are stripped, so an id like 123e4567-e89b-... becomes
                    // w123e4567e89b..., used both as an attribute and as the operation's bucket.
                    val workRef = "w${workId.toString().replace("-", "")}"
                    val operation =
                            IncidentDiagnostics.startOperation(
                                    taxonomy = "workmanager",
                                    name = "running",
                                    attrs =
                                            mapOf(
                                                    "worker_type" to workerType,
                                                    "run_attempt_count" to runAttemptCount,
                                                    "work_ref" to workRef,
                                            ),
                            )
                    operation.bindBucket(workRef)
                    trackedWork[workId] =
                            WorkManagerDiagnostics.RunningWork(
                                    operation = operation,
                                    workerType = workerType,
                                    runAttemptCount = runAttemptCount,
                                    workRef = workRef,
                            )
                }
            }
            // tracked_count is read after the removals and additions above.
            IncidentDiagnostics.startOperation(
                            taxonomy = "workmanager",
                            name = "snapshot",
                            attrs =
                                    mapOf(
                                            "running_count" to currentRunning.size,
                                            "tracked_count" to trackedWork.size,
                                            "truncated" to (currentRunning.size > 32),
                                    )
                    )
                    .finish("observed", emptyMap())
            ProcessResponsivenessDiagnostics.onWorkStateChanged(
                    runningCount = currentRunning.size,
                    glanceSessionCount = currentRunning.count { "androidx.glance.session.SessionWorker" in it.d },
                    shouldCaptureSnapshot = hasNewWork,
            )
        } catch (cancellationException: CancellationException) {
            // Rethrown so cancellation still stops the observing coroutine; every other exception
            // is swallowed by the next clause.
            throw cancellationException
        } catch (e: Exception) {
            // Work state observation is diagnostic only; failures are ignored.
        }
    }
}
