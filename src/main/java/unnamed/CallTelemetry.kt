/*
 * Times each OkHttp call through its network phases and hands its failures, with a snapshot of
 * that timing, to IncidentDiagnostics. The interceptor registers a CallState for each call in a
 * bounded registry that holds the Call only weakly. The shared event listener then looks that
 * state up on every callback to switch phase, count connects, and record the status, cancellation
 * and failures. The registry is guarded by its own monitor and each CallState by its own. Eviction
 * runs lazily on each lookup and stats snapshot, and a callback for a call with no state only
 * bumps a counter.
 */
package unnamed

import android.os.SystemClock
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

object CallTelemetry {
    /**
     * Caps registry entries, tombstones included. Once the cap is reached, findOrCreateState
     * refuses new calls and bumps registrationDrops, so a cleared entry keeps its slot until its
     * Call is garbage collected.
     */
    private const val MAX_TRACKED_CALLS = 128
    /**
     * 20 × 60 × 1000 = 1,200,000 ms from the call's start, after which its state is cleared
     * whether or not the call has finished.
     */
    private const val ACTIVE_CALL_TTL_MS = 20 * 60 * 1000L
    /**
     * Counts 60,000 ms from lastActivityMs, which only callEnd and callFailed set, so a running
     * call is bounded by the active TTL alone.
     */
    private const val COMPLETED_CALL_RETENTION_MS = 60 * 1000L

    /**
     * Source of CallState.callRef; incrementAndGet gives the first state 1 and each later state
     * the next number.
     */
    val callIdCounter = AtomicLong()
    /**
     * Calls turned away because the registry was full.
     */
    val registrationDrops = AtomicLong()
    /**
     * Listener callbacks that found no state, either because the call was never registered or
     * because its entry was removed or cleared.
     */
    val unmappedCallbacks = AtomicLong()
    /**
     * States cleared by evictExpired; each is counted once because a cleared entry's state stays
     * null and is skipped afterwards.
     */
    val expiredCalls = AtomicLong()
    /**
     * ArrayDeque is not thread safe, so every access happens inside synchronized(callRegistry).
     * Lookups scan it linearly by Call identity, over at most MAX_TRACKED_CALLS entries.
     */
    val callRegistry = ArrayDeque<CallEntry>()

    /**
     * Registers each call as it enters the client's interceptors, so that the event listener's
     * callbacks find its state.
     */
    val interceptor = Interceptor { chain ->
        findOrCreateState(chain.call(), create = true, trackingSource = "interceptor")
        // The registration result is ignored, so a full registry never delays or blocks the
        // request.
        chain.proceed(chain.request())
    }

    /** The one event listener that follows every call's phases. */
    val eventListenerFactory = EventListener.Factory { CallEventListener }

    /**
     * Evicts first so the counts reflect current TTLs. expired_call_tombstones counts entries
     * whose state was cleared while their Call is still reachable.
     */
    fun snapshotStats(): Map<String, Any> = synchronized(callRegistry) {
        evictExpired(SystemClock.elapsedRealtime())
        mapOf(
            "call_registry_limit" to MAX_TRACKED_CALLS,
            "call_registry_entries" to callRegistry.size,
            "expired_call_tombstones" to callRegistry.count { entry -> entry.state == null },
            "registration_drops" to registrationDrops.get(),
            "unmapped_callbacks" to unmappedCallbacks.get(),
            "expired_calls" to expiredCalls.get(),
            "active_ttl_ms" to ACTIVE_CALL_TTL_MS,
            "completed_retention_ms" to COMPLETED_CALL_RETENTION_MS,
        )
    }

    /**
     * Holds the registry lock across the lookup, the cap check and the insert, so two threads
     * cannot register the same call twice.
     */
    fun findOrCreateState(
        call: Call,
        create: Boolean,
        trackingSource: String,
    ): CallState? {
        synchronized(callRegistry) {
            evictExpired(SystemClock.elapsedRealtime())
            // Matches by identity on the weak referent; entries whose Call was collected were
            // already removed by evictExpired above.
            val entry = callRegistry.find { it.call.get() === call }
            if (entry != null) {
                // A tombstone returns its null state here, so an expired call is never registered
                // again, even when create is true.
                return entry.state
            }
            if (!create) {
                return null
            }
            // The size check runs after eviction, so collected calls free their slots before a new
            // call is refused.
            if (callRegistry.size >= MAX_TRACKED_CALLS) {
                registrationDrops.incrementAndGet()
                return null
            }
            return CallState(
                request = call.request(),
                trackingSource = trackingSource,
            ).also { state ->
                callRegistry.addLast(CallEntry(WeakReference(call), state))
            }
        }
    }

    /**
     * Used by every listener callback; it never creates state, so callbacks never add entries.
     */
    fun lookupState(call: Call): CallState? =
        findOrCreateState(call, create = false, trackingSource = "callback")

    // Drops entries whose call was collected and clears the state of calls past their TTL.
    fun evictExpired(now: Long) {
        // Callers must hold the callRegistry lock, and both callers in this object do. Removing
        // collected entries first leaves only live calls for the TTL pass below.
        callRegistry.removeAll { entry -> entry.call.get() == null }
        callRegistry.forEach { entry ->
            val state = entry.state
            // Example: a call started at 0 and still unfinished at 1,200,001 ms gets its state set
            // to null, and the entry stays as a tombstone.
            if (state?.isExpired(now) == true) {
                entry.state = null
                expiredCalls.incrementAndGet()
            }
        }
    }

    /**
     * Pairs a weakly held Call with its state; state becomes null when the call expires, which
     * marks the entry as a tombstone.
     */
    data class CallEntry(
        val call: WeakReference<Call>,
        var state: CallState?,
    )

    class CallState(
        request: Request,
        val trackingSource: String,
    ) {
        /**
         * Distinct for each state, so all events from one call share one call_ref.
         */
        val callRef = callIdCounter.incrementAndGet()
        /**
         * Any method outside these seven becomes "OTHER", so reported values stay within a fixed
         * set.
         */
        val method = request.method.takeIf {
            it == "GET" || it == "POST" || it == "PUT" || it == "DELETE" || it == "PATCH" || it == "HEAD" || it == "OPTIONS"
        } ?: "OTHER"
        /**
         * Only the encoded path is mapped, so a query string does not change the tag.
         */
        val route = request.url.encodedPath.routeTag()
        /**
         * elapsedRealtime is monotonic, so wall-clock changes do not skew any duration.
         */
        val startMs = SystemClock.elapsedRealtime()
        /**
         * Stays the phase until the first listener callback switches it.
         */
        var phase = "prepare"
        var phaseStartMs = startMs
        /**
         * Accumulates time per closed phase in first-seen order. A phase entered more than once
         * sums its stretches, and the open phase is left out until enterPhase closes it.
         */
        val phaseTotals = linkedMapOf<String, Long>()

        var cancelled = false
        var httpStatus: Int? = null
        var connectCount = 0
        /**
         * Identity of the last exception sent by reportFailure, used to drop repeats.
         */
        var lastReportedFailure: Exception? = null
        /**
         * Null while the call runs. callEnd or callFailed stamp it, which starts the
         * completed-call retention.
         */
        var lastActivityMs: Long? = null

        @Synchronized
        fun enterPhase(nextPhase: String) {
            val now = SystemClock.elapsedRealtime()
            val durationMs = (now - phaseStartMs).takeIf { it >= 0 } ?: 0L
            phaseTotals[phase] = (phaseTotals[phase] ?: 0L) + durationMs
            phase = nextPhase
            phaseStartMs = now
        }

        // Expired once the active TTL has passed, or once a finished call has outlived its retention.
        @Synchronized
        fun isExpired(now: Long): Boolean {
            // Example: a call that ended at 500,000 ms expires at any now above 560,000, while one
            // still running expires only more than 1,200,000 ms after startMs.
            val activeExpired = now - startMs > ACTIVE_CALL_TTL_MS
            val lastActivity = lastActivityMs
            val completedExpired = lastActivity != null && now - lastActivity > COMPLETED_CALL_RETENTION_MS
            return activeExpired || completedExpired
        }

        @Synchronized
        fun buildEvent(): Map<String, Any> = buildMap<String, Any> {
            put("call_ref", callRef)
            put("route", route)
            put("method", method)
            put("phase", phase)
            put(
                "elapsed_ms",
                (SystemClock.elapsedRealtime() - startMs).takeIf { it >= 0 } ?: 0L
            )
            put(
                "phase_ms",
                (SystemClock.elapsedRealtime() - phaseStartMs).takeIf { it >= 0 } ?: 0L
            )
            put("call_cancelled", cancelled)
            put("connect_count", connectCount)
            httpStatus?.let { put("http_status", it) }
        }

        @Synchronized
        fun toDebugMap(): Map<String, Any?> = buildEvent().plus(
            mapOf(
                "phase_totals_ms" to phaseTotals.toMap(),
                "association" to "typed_request_state_tag",
                "tracking_source" to trackingSource,
                "cancel_source" to if (cancelled) "call_cancel_unknown_owner" else "not_observed",
            )
        )
    }

    fun CallState.reportFailure(throwable: Exception) {
        // The same exception is recorded once even when several callbacks deliver it.
        synchronized(this) {
            if (lastReportedFailure === throwable) return
            lastReportedFailure = throwable
        }
        // The check-and-set runs under the state's lock, but the report is made outside it, and
        // buildEvent takes the lock again for its snapshot. Of the error attributes, only
        // category, type and cause type are passed on.
        IncidentDiagnostics.recordThrowable(
            throwable,
            "network",
            "http_call",
            buildEvent().plus(
                ThrowableExtensions.buildErrorAttributes(throwable).filterKeys {
                    it == "error_category" || it == "error_type" || it == "cause_type"
                }
            ),
        )
    }

    /**
     * One object serves every call, so all per-call data lives in CallState. Each callback does
     * nothing, not even counting, while IncidentDiagnostics is not ready. It counts an unmapped
     * callback when the lookup returns null and swallows any exception, so none propagates into
     * the call.
     */
    object CallEventListener : EventListener() {
        override fun dnsStart(call: Call, domainName: String) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("dns")
                }
            } catch (e: Exception) {
            }
        }

        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("dns_done")
                }
            } catch (e: Exception) {
            }
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    // Holding the state's lock keeps the count and the phase switch together, and
                    // enterPhase's @Synchronized reenters the same monitor. Each connect attempt
                    // increments, so a retry on a second route shows 2, and the count stops at
                    // Int.MAX_VALUE instead of wrapping.
                    synchronized(state) {
                        if (state.connectCount < Int.MAX_VALUE) {
                            state.connectCount += 1
                        }
                        state.enterPhase("connect")
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun secureConnectStart(call: Call) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("tls")
                }
            } catch (e: Exception) {
            }
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("tls_done")
                }
            } catch (e: Exception) {
            }
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
        ) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("connected")
                }
            } catch (e: Exception) {
            }
        }

        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            throwable: IOException,
        ) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    // Leaves the phase as it was, so the reported event names the phase in which
                    // the connect failed, such as "connect" or "tls".
                    state.reportFailure(throwable)
                }
            } catch (e: Exception) {
            }
        }

        override fun connectionAcquired(call: Call, connection: Connection) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("connection_acquired")
                }
            } catch (e: Exception) {
            }
        }

        override fun requestHeadersStart(call: Call) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("request_headers")
                }
            } catch (e: Exception) {
            }
        }

        override fun requestBodyStart(call: Call) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("request_body")
                }
            } catch (e: Exception) {
            }
        }

        override fun requestBodyEnd(call: Call, byteCount: Long) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("await_response")
                }
            } catch (e: Exception) {
            }
        }

        override fun requestHeadersEnd(call: Call, request: Request) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    // Both this callback and requestBodyEnd enter "await_response". For a call
                    // with a body, requestBodyStart moves the phase on again before the wait
                    // begins.
                    state.enterPhase("await_response")
                }
            } catch (e: Exception) {
            }
        }

        override fun responseHeadersStart(call: Call) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("response_headers")
                }
            } catch (e: Exception) {
            }
        }

        override fun responseBodyStart(call: Call) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("response_body")
                }
            } catch (e: Exception) {
            }
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.enterPhase("response_body_done")
                }
            } catch (e: Exception) {
            }
        }

        override fun responseFailed(call: Call, throwable: IOException) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.reportFailure(throwable)
                }
            } catch (e: Exception) {
            }
        }

        override fun requestFailed(call: Call, throwable: IOException) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    state.reportFailure(throwable)
                }
            } catch (e: Exception) {
            }
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    synchronized(state) {
                        // The status is stored before the phase switch. Re-entering
                        // "response_headers" adds the time since responseHeadersStart to that
                        // phase's total.
                        state.httpStatus = response.code
                        state.enterPhase("response_headers")
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun callFailed(call: Call, throwable: IOException) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    // Sets the cancelled flag before reporting, so the reported event carries
                    // call_cancelled = true.
                    if (call.isCanceled()) {
                        synchronized(state) { state.cancelled = true }
                    }
                    state.reportFailure(throwable)
                    // Stamped after the report, which starts the 60-second retention.
                    synchronized(state) {
                        state.lastActivityMs = SystemClock.elapsedRealtime()
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun callEnd(call: Call) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    synchronized(state) {
                        // Marks the call finished; the phase stays where the last callback left
                        // it.
                        state.lastActivityMs = SystemClock.elapsedRealtime()
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun canceled(call: Call) {
            try {
                if (!IncidentDiagnostics.isReady) return
                val state = lookupState(call)
                if (state == null) {
                    unmappedCallbacks.incrementAndGet()
                } else {
                    synchronized(state) {
                        // Only the flag is set here; no failure is reported.
                        state.cancelled = true
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Maps exact encoded paths to fixed tags. Anything else, including a trailing slash or
     * different case, yields "other", which keeps the tag set bounded.
     */
    private fun String.routeTag(): String = when (this) {
        "/prirelia/user/login" -> "user_login"
        "/prirelia/user/loginCode" -> "user_login_code"
        "/prirelia/user/profile" -> "user_profile"
        "/prirelia/user/updateProfile" -> "user_update_profile"
        "/prirelia/topic/version" -> "sync_topic_version"
        "/prirelia/topic/detail" -> "sync_topic_detail"
        "/prirelia/note/batch/get" -> "sync_note_batch_get"
        "/prirelia/note/detail" -> "sync_note_detail"
        "/prirelia/note/version" -> "sync_note_version"
        "/prirelia/todo/version" -> "sync_todo_version"
        "/prirelia/todo/detail" -> "sync_todo_detail"
        "/prirelia/contact/version" -> "sync_contact_version"
        "/prirelia/event/version" -> "sync_event_version"
        "/prirelia/ai/completions" -> "ai_completions"
        "/prirelia/ai/askai" -> "ai_askai"
        "/prirelia/agent/compose" -> "agent_compose"
        "/prirelia/app/handshake" -> "app_handshake"
        "/prirelia/app/upload" -> "app_upload"
        else -> "other"
    }
}
