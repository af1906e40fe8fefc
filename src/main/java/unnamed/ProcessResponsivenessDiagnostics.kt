/*
 * Runs short sampling windows that measure how long the Android main thread takes to run a posted
 * probe, and reports the results through IncidentDiagnostics. Startup, foreground, work-state and
 * memory signals all go through requestWindow. It allows one window at a time and at most one
 * every 60 seconds, then launches sampleWindow on an IO scope. sampleWindow loops about once a
 * second. It posts a probe to the main looper, measures the probe's queue delay once it runs, and
 * escalates while the probe stays queued. It also records periodic resource and counter summaries.
 * State shared between the signal callbacks and the running window is guarded by lock, and the
 * callbacks swallow non-cancellation exceptions.
 */
package unnamed

import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ProcessResponsivenessDiagnostics {
    /**
     * Pause between loop iterations in sampleWindow, so probes, escalation checks and summaries
     * are evaluated at most about once a second.
     */
    private const val SAMPLE_INTERVAL_MS = 1_000L
    /**
     * SupervisorJob keeps one failed window coroutine from cancelling the scope, so later windows
     * can still launch; the IO dispatcher keeps sampling and file reads off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Flipped once by compareAndSet, so repeated startAfterInitialization calls launch only one
     * readiness poll.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Guards windowJob, windowReason, pendingWindow, the rate limiter and the probe state of the
     * running window.
     */
    private val lock = Any()
    /**
     * Holds the earliest elapsedRealtime at which requestWindow may accept another window.
     */
    private val rateLimiter = RateLimiter()
    private var windowJob: Job? = null
    /**
     * Reason of the most recently accepted window; only requestWindow assigns it, so it keeps its
     * value after that window ends and still steers cancelPendingWindow and getWindowStart.
     */
    private var windowReason: String? = null
    @Volatile
    private var workStartedAt: Long? = null
    @Volatile
    private var foreground: Boolean? = null
    /**
     * Main-thread handler and probe runnable of the running window, kept so cancelPendingWindow
     * can remove a queued probe.
     */
    private var pendingWindow: kotlin.Pair<Handler, Runnable>? = null
    @Volatile
    private var workRunningCount = -1
    @Volatile
    private var glanceRunningCount = -1

    /**
     * Polls readiness on the IO scope instead of blocking the caller; if isReady never turns true
     * within the attempts, the coroutine ends without a window. The flag only picks the reason
     * string.
     */
    fun startAfterInitialization(provider: Boolean) {
        try {
            if (!initialized.compareAndSet(false, true)) return
            scope.launch {
                try {
                    // Waits up to 60 seconds for analytics to become ready.
                    repeat(60) {
                        if (IncidentDiagnostics.isReady) {
                            requestWindow(reason = if (provider) "provider_startup" else "application_startup")
                            return@launch
                        }
                        delay(1_000L)
                    }
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Exception) {
                    // ignored
                }
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // ignored
        }
    }

    /**
     * Entering the foreground requests a window, subject to requestWindow's limits. Going to the
     * background drops the queued probe and cancels the running window, unless that window was
     * requested for work.
     */
    fun onForegroundChanged(value: Boolean) {
        try {
            if (!IncidentDiagnostics.isReady) return
            foreground = value
            if (value) requestWindow("foreground") else cancelPendingWindow()
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // ignored
        }
    }

    /**
     * The counts are stored for snapshots. A positive running count starts a work window only when
     * startWindow is set; a zero count marks the end point of a running work window.
     */
    fun onWorkStateChanged(running: Int, glance: Int, startWindow: Boolean) {
        try {
            if (!IncidentDiagnostics.isReady) return
            workRunningCount = running
            glanceRunningCount = glance
            if (running > 0 && startWindow) requestWindow("work")
            if (running == 0) synchronized(lock) {
                // Only the first zero report within a work window sets the timestamp; later zero
                // reports leave it unchanged.
                if (windowReason == "work" && windowJob?.isActive == true && workStartedAt == null) {
                    workStartedAt = SystemClock.elapsedRealtime()
                }
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // ignored
        }
    }

    fun onMemorySignal(level: Int) {
        try {
            if (!IncidentDiagnostics.isReady) return
            // Each trim level is logged as its own finished operation before the window request,
            // so the signal is kept even when the rate limit refuses the window.
            IncidentDiagnostics.startOperation("runtime", "memory_signal", emptyMap())
                .finish("observed", mapOf("trim_level" to level))
            requestWindow("memory_signal")
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // ignored
        }
    }

    fun cancelPendingWindow() {
        synchronized(lock) {
            // Work windows are never cancelled here, and because windowReason keeps its last
            // value, this also holds after a work window has ended.
            if (windowReason == "work") return
            try {
                // Removing the callback keeps a queued probe from running; this step has its own
                // try block so a failure here does not skip the job cancellation.
                pendingWindow?.let { (handler, callback) ->
                    handler.removeCallbacks(callback)
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                // ignored
            }
            try {
                // Cancellation surfaces in sampleWindow at its next suspension, where
                // terminalState becomes window_cancelled and the finally block still finishes the
                // operation.
                windowJob?.cancel()
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                // ignored
            }
        }
    }

    private fun requestWindow(reason: String) {
        if (!IncidentDiagnostics.isReady) return
        synchronized(lock) {
            val nowMs = SystemClock.elapsedRealtime()
            // Refuses while an earlier window job is unfinished or within 60 s of the last
            // accepted request. Example: acceptance at elapsed 100000 sets nextAllowedMs to
            // 160000, so a request at 130000 is dropped and one at 160000 passes if the first
            // window completed.
            if (windowJob?.isCompleted == false || nowMs < rateLimiter.nextAllowedMs) return
            rateLimiter.nextAllowedMs = nowMs + 60_000L
            windowReason = reason
            // Cleared so a new work window does not inherit the end time of the previous one.
            workStartedAt = null
            // Lazy start stores the job in windowJob before its body can run, so
            // onWorkStateChanged, which reads windowJob under the same lock, always sees the
            // current window.
            val job = scope.launch(start = CoroutineStart.LAZY) {
                try {
                    sampleWindow(reason, nowMs)
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Exception) {
                    // ignored
                }
            }
            windowJob = job
            job.start()
        }
    }

    private suspend fun sampleWindow(reason: String, requestedAtMs: Long) {
        // Time between acceptance and the start of sampling, clamped at zero; accepted at 200000
        // and started at 200040 gives 40.
        val delayMs = (SystemClock.elapsedRealtime() - requestedAtMs).coerceAtLeast(0L)

        val window = IncidentDiagnostics.startOperation("runtime", "responsiveness_window",
            mapOf("source" to reason, "sampling_delay_ms" to delayMs))
        window.bindBucket("responsiveness_window")

        val handler = Handler(Looper.getMainLooper())
        // Uptime at which the main thread ran the last probe, or -1 while the probe is still queued.
        val lastScheduledMain = AtomicLong(-1L)
        // Runs on the main thread; its uptime stamp is compared with probeStartedAtMs, which is
        // also taken from uptimeMillis.
        val dispatcher = Runnable { lastScheduledMain.set(SystemClock.uptimeMillis()) }
        synchronized(lock) { pendingWindow = handler to dispatcher }

        val responsivenessWindow = ResponsivenessWindow(requestedAtMs)
        val activeJob = coroutineContext[Job]
        var counts = RuntimeCounters(null)
        val timing = ProcessSampler(null)
        // Overwritten by the exit paths below; it stays window_ended when the loop condition
        // simply turns false.
        var terminalState = "window_ended"

        try {
            try {
                // isWindowActive is rechecked before each state change and event, because the
                // window can be cancelled or end between steps.
                while (isWindowActive(activeJob, responsivenessWindow, reason)) {
                    if (responsivenessWindow.pendingProbeAge(SystemClock.uptimeMillis()) != null) {
                        val ackAtMs = lastScheduledMain.get()
                        if (ackAtMs >= 0L) {
                            // The main thread ran the probe: record its queue delay.
                            synchronized(lock) {
                                if (isWindowActive(activeJob, responsivenessWindow, reason)) {
                                    val nowMs = SystemClock.elapsedRealtime()
                                    var reportAck = false
                                    // If the window ended in the meantime, the probe is dropped
                                    // without being measured.
                                    if (!responsivenessWindow.isActive(getWindowStart(reason), nowMs)) {
                                        responsivenessWindow.probeStartedAtMs = null
                                    } else {
                                        val probeStartedAtMs = responsivenessWindow.probeStartedAtMs
                                        if (probeStartedAtMs != null) {
                                            // Example: a probe posted at uptime 50000 and run at
                                            // 52500 gives 2500, which is at least 2000, so
                                            // main_ack is reported if none was reported yet.
                                            val queueDelayMs = (ackAtMs - probeStartedAtMs).coerceAtLeast(0L)
                                            responsivenessWindow.lastQueueDelayMs = queueDelayMs
                                            responsivenessWindow.probeStartedAtMs = null
                                            // nextProbeAtMs is on the elapsedRealtime clock,
                                            // unlike probeStartedAtMs, and is compared in the
                                            // posting step below.
                                            responsivenessWindow.nextProbeAtMs = nowMs + 5_000L
                                            // At most one main_ack per window, and only for a slow
                                            // probe or one that already raised main_pending.
                                            reportAck = !responsivenessWindow.ackReported &&
                                                (responsivenessWindow.pendingReported || queueDelayMs >= 2_000L)
                                            if (reportAck) responsivenessWindow.ackReported = true
                                        }
                                    }
                                    if (reportAck && isWindowActive(activeJob, responsivenessWindow, reason)) {
                                        window.recordEvent("main_ack", mapOf(
                                            "probe_sequence" to responsivenessWindow.probeSequence,
                                            "queue_delay_ms" to responsivenessWindow.lastQueueDelayMs))
                                    }
                                }
                            }
                        } else {
                            // The probe is still queued: escalate at 2s, 4s, 8s and 16s.
                            val reportPending = synchronized(lock) {
                                val uptimeMs = SystemClock.uptimeMillis()
                                if (isWindowActive(activeJob, responsivenessWindow, reason)) {
                                    var escalated = false
                                    if (responsivenessWindow.isActive(getWindowStart(reason), SystemClock.elapsedRealtime())) {
                                        val probeAgeMs = responsivenessWindow.pendingProbeAge(uptimeMs)
                                        if (probeAgeMs != null) {
                                            val level = responsivenessWindow.pendingCount
                                            // The threshold doubles per level: 2000, 4000, 8000
                                            // and 16000 ms for pendingCount 0 to 3. Only this step
                                            // raises pendingCount, so a window escalates at most
                                            // four times in all. Example: pendingCount 1 and a
                                            // probe aged 4300 ms moves to 2 and records
                                            // main_pending.
                                            if (level < 4 && probeAgeMs >= (1L shl level) * 2_000L) {
                                                responsivenessWindow.pendingCount = level + 1
                                                // Marks the current probe so its later
                                                // acknowledgement is reported whatever its delay.
                                                responsivenessWindow.pendingReported = true
                                                escalated = true
                                            }
                                        }
                                    }
                                    if (escalated && isWindowActive(activeJob, responsivenessWindow, reason)) {
                                        window.recordEvent("main_pending", mapOf(
                                            "probe_sequence" to responsivenessWindow.probeSequence,
                                            "probe_age_ms" to (responsivenessWindow.pendingProbeAge(uptimeMs) ?: 0L)))
                                        true
                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }
                            }
                            if (reportPending && isWindowActive(activeJob, responsivenessWindow, reason)) {
                                // A process scheduling sample is taken outside the lock and only
                                // right after an escalation. It is recorded as a separate
                                // operation, bucketed by escalation level, such as
                                // main_schedule_2.
                                val scheduling = timing.sample()
                                if (isWindowActive(activeJob, responsivenessWindow, reason) && scheduling.isNotEmpty()) {
                                    val schedulingOperation = IncidentDiagnostics.startOperation("runtime", "main_scheduling", scheduling)
                                    schedulingOperation.bindBucket("main_schedule_" + responsivenessWindow.pendingCount)
                                    schedulingOperation.finish("observed", scheduling)
                                }
                            }
                        }
                    }

                    // Posts a new probe to the main thread when none is outstanding and the next one is due.
                    val posted: Boolean? = synchronized(lock) {
                        if (isWindowActive(activeJob, responsivenessWindow, reason)) {
                            val uptimeMs = SystemClock.uptimeMillis()
                            val nowMs = SystemClock.elapsedRealtime()
                            var probe = false
                            if (responsivenessWindow.isActive(getWindowStart(reason), nowMs) &&
                                responsivenessWindow.probeStartedAtMs == null &&
                                nowMs >= responsivenessWindow.nextProbeAtMs
                            ) {
                                // The start stamp uses uptimeMillis to match the stamp the probe
                                // takes on the main thread.
                                responsivenessWindow.probeStartedAtMs = uptimeMs
                                responsivenessWindow.pendingReported = false
                                responsivenessWindow.probeSequence++
                                probe = true
                            }
                            if (probe) {
                                // Reset before posting so the acknowledgement of the previous
                                // probe is not taken for this one.
                                lastScheduledMain.set(-1L)
                                // post returns false when the main looper cannot accept messages;
                                // null means nothing was posted this round.
                                if (isWindowActive(activeJob, responsivenessWindow, reason)) handler.post(dispatcher) else null
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    if (posted == false) {
                        // A refused post while the job is still active means the main queue is
                        // unavailable; otherwise the refusal came during cancellation.
                        terminalState = if (activeJob != null && activeJob.isActive) "main_queue_unavailable" else "window_cancelled"
                        break
                    }

                    if (isWindowActive(activeJob, responsivenessWindow, reason) &&
                        responsivenessWindow.isSummaryDue(getWindowStart(reason), SystemClock.elapsedRealtime())
                    ) {
                        if (isWindowActive(activeJob, responsivenessWindow, reason)) {
                            // The snapshot carries the most recent measured queue delay, not a
                            // value for any pending probe.
                            val snapshot = buildMetricFields(responsivenessWindow.lastQueueDelayMs)
                            if (isWindowActive(activeJob, responsivenessWindow, reason)) {
                                window.recordEvent("resource_snapshot", snapshot)
                            }
                        }
                        if (isWindowActive(activeJob, responsivenessWindow, reason)) {
                            try {
                                val counters = counts.snapshot()
                                if (isWindowActive(activeJob, responsivenessWindow, reason) && counters.isNotEmpty()) {
                                    window.recordEvent("runtime_counters", counters)
                                }
                            } catch (cause: CancellationException) {
                                throw cause
                            } catch (cause: Exception) {
                                // A counter failure replaces the counter source with a new
                                // instance instead of ending the window.
                                counts = RuntimeCounters(null)
                            }
                        }
                    }

                    // Also the loop's main cancellation point.
                    delay(SAMPLE_INTERVAL_MS)
                }
            } catch (cause: CancellationException) {
                terminalState = "window_cancelled"
                throw cause
            } catch (cause: Exception) {
                // Any other failure ends sampling but is recorded, and the window is still
                // finished below.
                terminalState = "sampling_unavailable"
                window.recordEvent("sampling_error", mapOf("error_type" to cause.javaClass.simpleName))
            }
        } finally {
            try {
                // Removes a probe still queued on the main thread so it cannot fire after the
                // window.
                handler.removeCallbacks(dispatcher)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                // ignored
            }
            responsivenessWindow.probeStartedAtMs = null
            // Cleared so cancelPendingWindow no longer targets this window's handler.
            synchronized(lock) { pendingWindow = null }

            // Runs on every exit path, including cancellation, with the terminal state set above.
            window.finish(
                terminalState,
                mapOf(
                    "summary_count" to responsivenessWindow.summaryCount,
                    "pending_count" to responsivenessWindow.pendingCount,
                ))
        }
    }

    /**
     * Only work windows pass a start; for every other reason isActive receives null.
     */
    private fun getWindowStart(reason: String): Long? = if (reason == "work") workStartedAt else null

    /**
     * False when the coroutine has no Job or was cancelled, when diagnostics are no longer ready,
     * or when the window reports itself inactive.
     */
    private fun isWindowActive(activeWindow: Job?, window: ResponsivenessWindow, reason: String): Boolean {
        return activeWindow?.isActive == true && IncidentDiagnostics.isReady &&
            window.isActive(getWindowStart(reason), SystemClock.elapsedRealtime())
    }

    fun buildMetricFields(lastQueueDelayMs: Long): LinkedHashMap<String, Any> {
        val runtime = Runtime.getRuntime()
        val heapUsed = runtime.totalMemory() - runtime.freeMemory()
        // A LinkedHashMap keeps the fields in insertion order in the recorded event.
        val fields = linkedMapOf<String, Any>(
            "heap_used_bytes" to heapUsed.coerceAtLeast(0L),
            "heap_max_bytes" to runtime.maxMemory(),
            "native_heap_bytes" to Debug.getNativeHeapAllocatedSize(),
            "work_running_count" to workRunningCount,
            "glance_running_count" to glanceRunningCount,
            "last_queue_delay_ms" to lastQueueDelayMs,
            "foreground_known" to (foreground != null)
        )
        // Added only once a foreground state has been observed.
        foreground?.let { fields["foreground"] = it }
        try {
            // Reads at most the first 8 KiB of the process status file.
            val buffer = ByteArray(8192)
            var length = 0
            // Reads in a loop because one read may return fewer bytes; it stops at end of file or
            // at the 8 KiB cap.
            FileInputStream("/proc/self/status").use { stream ->
                while (length < 8192) {
                    val read = stream.read(buffer, length, 8192 - length)
                    if (read <= 0) break
                    length += read
                }
            }
            // A missing count or a failed read leaves native_thread_count out of the map.
            parseNativeThreadCount(length, buffer)?.let { fields["native_thread_count"] = it.toInt() }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // ignored
        }
        return fields
    }
}
