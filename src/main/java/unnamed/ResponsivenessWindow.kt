package unnamed

/**
 * One sampling window of ProcessResponsivenessDiagnostics: its probe of the main thread and its
 * counts. Times are elapsedRealtime, except probeStartedAtMs, which is uptimeMillis like the
 * probe's ack.
 */
class ResponsivenessWindow(private val requestedAtMs: Long) {
    var probeStartedAtMs: Long? = null
    var lastQueueDelayMs = 0L
    var nextProbeAtMs = requestedAtMs
    var ackReported = false
    var pendingReported = false
    var probeSequence = 0
    var pendingCount = 0
    var summaryCount = 0
    private var nextSummaryAtMs = requestedAtMs

    /** A window lasts 30 s; a work window ends 5 s after its work stopped, if that comes first. */
    fun isActive(workStoppedAtMs: Long?, nowMs: Long): Boolean {
        val end = requestedAtMs + WINDOW_MS
        return nowMs < (if (workStoppedAtMs != null) minOf(end, workStoppedAtMs + WORK_TAIL_MS) else end)
    }

    /** Age of the probe still queued on the main thread, or null when none is. */
    fun pendingProbeAge(uptimeMs: Long): Long? = probeStartedAtMs?.let { (uptimeMs - it).coerceAtLeast(0L) }

    /** True once every 10 s of an active window, from its start; each true counts one summary. */
    fun isSummaryDue(workStoppedAtMs: Long?, nowMs: Long): Boolean {
        if (!isActive(workStoppedAtMs, nowMs) || nowMs < nextSummaryAtMs) return false
        nextSummaryAtMs = nowMs + SUMMARY_INTERVAL_MS
        summaryCount++
        return true
    }

    private companion object {
        const val WINDOW_MS = 30_000L
        const val WORK_TAIL_MS = 5_000L
        const val SUMMARY_INTERVAL_MS = 10_000L
    }
}
