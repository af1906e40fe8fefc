/*
 * Builds a log record for a work exit: worker type, reference, attempt, clamped read delay and
 * state-read status. Observed state details are added when present, and the record is logged as
 * state_at_query through the work's operation.
 */
package unnamed

import android.os.SystemClock
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Logs the work state observed for this entry's key when an exit is reported.
 * read_delay_ms is the time since the exit's recorded timestamp, never negative.
 */
private class WorkStateQueryLogger(
    private val observedStates: Map<Any?, ObservedState>,
    private val workIdKey: WorkKeyHolder.Entry,
    private val stateRef: Ref.ObjectRef<String?>,
) : Function1<ActivityScreenTracker.WorkTracker.Exit, Unit> {
    override operator fun invoke(exit: ActivityScreenTracker.WorkTracker.Exit) {
        val work = exit.work
        // The lookup uses this entry's key, not the exit's work.
        val observed = observedStates[workIdKey.key]
        val state = observed?.state
        val workerType = work.kind
        val workRef = work.reference
        val attempt = work.attempt
        val entered = exit.leftAt
        val now = SystemClock.elapsedRealtime()
        val delay = now - entered
        // Example: entered at 5000 with now at 4990 gives a delay of -10, which is logged as 0.
        val readDelayMs = if (delay < 0L) 0L else delay
        val last = stateRef.element
        // Reports missing when the last value was observed but no state is found now; otherwise
        // the last value is logged unchanged.
        val stateRead = if (observed == null && last == "observed") {
            "missing"
        } else {
            last
        }
        val data = MapUtils.mapOfPairs(
            "worker_type" to workerType,
            "work_ref" to workRef,
            "entered_attempt" to attempt,
            "read_delay_ms" to readDelayMs,
            "state_read" to stateRead,
        )
        // Observed fields are added only when both the entry and its state exist.
        if (observed != null && state != null) {
            // Locale.ROOT keeps the lowercased name the same on every device locale.
            data["observed_state"] = state.name.lowercase(Locale.ROOT)
            data["observed_attempt"] = observed.attempt
            data["terminal"] = state.isTerminal()
        }
        exit.work.operation.log("state_at_query", data)
    }
}
