/*
 * Filters outgoing error-report events and adds diagnostic data to the ones it keeps. process
 * drops an event whose environment is missing or "develop", and one that is neither a basic
 * exception or message event nor a recorded ANR. It then runs three guarded enrichment steps:
 * repairing null frames in ANR stack traces, reporting through DefaultConfig2, and attaching ANR
 * trace attribution and network-call context. Enrichment errors are swallowed, but
 * CancellationException is rethrown so coroutine cancellation still propagates. Both helpers that
 * check versions need SDK name "sentry.java.android", a supported SDK version and a typeCheckHint
 * of io.sentry.hints.c.
 */
package unnamed

import android.os.SystemClock
import io.sentry.protocol.t
import io.sentry.protocol.z
import java.util.concurrent.CancellationException
import okhttp3.Request

class AnrEventProcessor(
    val owner: BaseApplication,
) : EventPipeline.Processor {

    /**
     * Returning null drops the event; otherwise the same instance is returned after being changed
     * in place.
     */
    override fun process(event: ReportEvent, hint: EventHint): ReportEvent? {
        val environment = event.environment
        // A null environment is handled the same way as "develop": the event is dropped.
        if (environment == null || environment == "develop") return null

        // Only events carrying an exception, a message or a recorded ANR are forwarded.
        val firstExceptionData = event.primaryException()
        val stackTraces: List<t> = event.exceptions() ?: emptyList()
        // The message branch counts only when there are no exception entries and no throwable, and
        // field a or b_3 of the message holds non-blank text.
        val isBasicException =
            firstExceptionData != null ||
                isSingleIgnorableExceptionType(stackTraces) ||
                (stackTraces.isEmpty() && event.throwable() == null && (
                    !event.message?.a.isNullOrBlank() ||
                        !event.message?.b_3.isNullOrBlank()))
        // Example: an event with a throwable, no primary exception, no message and no recorded ANR
        // entry fails both tests and is dropped here.
        if (!isBasicException && !stackTraces.any { isRecordedException(it) }) {
            return null
        }
        // Frame repair runs before reporting and attribution, so both of those see the repaired
        // frames.
        try {
            fixAnrFrameModulesIfNeeded(event, hint)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
        }
        try {
            if (IncidentDiagnostics.isReady()) {
                val typeCheckHint = hint.get("sentry:typeCheckHint")
                // The second argument is true when the typeCheckHint is either io.sentry.hints.e
                // or io.sentry.hints.c.
                DefaultConfig2.DEFAULT.reportIfRecorded(
                    event.throwable(),
                    typeCheckHint is io.sentry.hints.e || typeCheckHint is io.sentry.hints.c,
                    AppExitInfoTimestampProvider(event),
                    AppExitInfoPackageNameProvider(event)
                )
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
        }

        val packageName = owner.packageName
        if (IncidentDiagnostics.isReady()) {
            try {
                attachAnrTraceAttribution(event, hint, packageName)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
            }
        }
        // This call checks readiness itself and catches its own exceptions, so it needs no guard
        // here.
        attachNetworkCallBreadcrumb(event, hint)
        IncidentDiagnostics.attachIncidentDiagnostics(event, hint)
        return event
    }

    private fun attachAnrTraceAttribution(
        event: ReportEvent,
        hint: EventHint,
        packageName: String
    ) {
        val clientInfo = event.contexts
        val supportedVersions = DeviceTrackingParams.SUPPORTED_VERSIONS
        // If "anr_trace_attribution" is already in the contexts the method returns, so an existing
        // value is never overwritten.
        if (!supportedVersions.contains("8.9.0") ||
            event.sdk?.a != "sentry.java.android" ||
            event.sdk?.b_3 !in supportedVersions ||
            hint.get("sentry:typeCheckHint") !is io.sentry.hints.c ||
            !AppActivityReceiver.isEligiblePackage(packageName) ||
            clientInfo.a("anr_trace_attribution")
        ) {
            return
        }

        val stackTraces = event.exceptions() ?: emptyList()
        // Only the first 64 exception entries are scanned, and the loop stops at the first ANR
        // whose mechanism is AppExitInfo or HistoricalAppExitInfo.
        for (index in 0 until minOf(stackTraces.size, 64)) {
            val stackTrace = stackTraces[index]
            if (stackTrace.a != "ApplicationNotResponding" ||
                stackTrace.f?.a !in listOf("AppExitInfo", "HistoricalAppExitInfo")
            ) {
                continue
            }
            // A missing attachment or missing bytes ends the whole method, not just this
            // iteration.
            val attachment = hint.attachment ?: return
            val bytes = attachment.bytes ?: return
            val createMapBuilder = mutableMapOf<String, Any?>(
                "format" to 1,
                "process_relation" to AppActivityReceiver.parseCmdlineState(
                    packageName,
                    bytes
                ).relation,
                "prefix_scan" to true
            )
            // The key is written only when the result is non-null, so readers can tell "unknown"
            // apart from false.
            val releaseMatches = AppActivityReceiver.releasePackageMatches(event.release, packageName)
            if (releaseMatches != null) {
                createMapBuilder["release_package_matches_current"] = releaseMatches
            }
            if (!clientInfo.a("anr_trace_attribution")) {
                clientInfo.k(createMapBuilder, "anr_trace_attribution")
            }
            break
        }
    }

    /**
     * Writes a "network_call" context built from the request's tag map plus
     * CallTelemetry.snapshot(); on a key clash the snapshot's value wins, because Kotlin map plus
     * favors the right side.
     */
    private fun attachNetworkCallBreadcrumb(event: ReportEvent, hint: EventHint) {
        try {
            if (!IncidentDiagnostics.isReady()) return
            val request = hint.get("okHttp:request") as? Request ?: return
            val taggedActivity = request.tag(CallTelemetry.Activity::class.java)
            // Expiry is checked against elapsedRealtime, the monotonic time since boot, so
            // wall-clock changes do not affect it.
            val callActivity = taggedActivity?.takeUnless { v ->
                v.isExpired(SystemClock.elapsedRealtime())
            }
            val createMapBuilder = if (callActivity != null) {
                callActivity.toDebugMap()
            } else {
                mapOf(
                    "association" to "exact_evidence_unavailable",
                    "reason" to if (taggedActivity == null) "typed_state_tag_missing" else "typed_state_expired"
                )
            }
            event.contexts.k(createMapBuilder + CallTelemetry.snapshot(), "network_call")
            if (callActivity != null) {
                event.setTag("network_route", callActivity.route)
            }
        } catch (error: Exception) {
        }
    }

    /**
     * Example: a single SentryHttpClientException from SentryOkHttpInterceptor whose mechanism d
     * is null or false gives true, but a second exception entry makes it false.
     */
    private fun isSingleIgnorableExceptionType(stackTraces: List<t>): Boolean {
        val stackTrace = stackTraces.getOrNull(0) ?: return false
        return stackTraces.size == 1 &&
            stackTrace.a.let { it == "SentryHttpClientException" } &&
            stackTrace.f?.a.let { it == "SentryOkHttpInterceptor" } &&
            stackTrace.f?.d.let { !(it == true) }
    }

    private fun isRecordedException(stackTrace: t): Boolean {
        if (stackTrace.a != "ApplicationNotResponding") return false
        val mechanism = stackTrace.f ?: return false
        val mechanismType = mechanism.a
        // A null d counts as not true, while a missing mechanism or type gives false.
        return !(mechanism.d == true) && mechanismType?.let {
            when (it) {
                "ANR",
                "HistoricalAppExitInfo",
                "AppExitInfo" -> true
                else -> false
            }
        } == true
    }

    private fun fixAnrFrameModulesIfNeeded(event: ReportEvent, hint: EventHint) {
        val supportedVersions = ExceptionFrameUtils.SUPPORTED_VERSIONS
        if (!supportedVersions.contains("8.9.0") ||
            event.sdk?.a != "sentry.java.android" ||
            event.sdk?.b_3 !in supportedVersions ||
            hint.get("sentry:typeCheckHint") !is io.sentry.hints.c
        ) {
            return
        }
        val stackTraces = event.exceptions() ?: emptyList()
        val nullFrameFixer = ExceptionFrameUtils.NullFrameFixer()
        val exceptionStackTraces = ArrayList<z>(64)
        // Every scanned exception counts toward examinedContainers, even one that needs no fix.
        for (index in 0 until minOf(stackTraces.size, 64)) {
            nullFrameFixer.examinedContainers++
            val exception = stackTraces[index]
            if (ExceptionFrameUtils.needsFrameFix(exception)) {
                exceptionStackTraces.add(exception.e)
            }
        }
        if (stackTraces.size > 64) {
            nullFrameFixer.limited = true
        }
        // If no exception needs a fix, threads are left unchanged as well.
        if (exceptionStackTraces.isEmpty()) return
        for (stackTrace in exceptionStackTraces) {
            nullFrameFixer.fixNullFrames(stackTrace, event.platform)
        }

        // Threads share the remaining budget of 64 containers; crashed and main threads go first.
        val threads = event.threads() ?: emptyList()
        // Example: with 10 exceptions examined and 80 threads, threadLimit is 54 and limited
        // becomes true; the result cannot be negative because the exception loop stops at 64.
        val threadLimit = minOf(threads.size, 64 - nullFrameFixer.examinedContainers)
        val primaryThreadStackTraces = ArrayList<z>(threadLimit)
        val otherThreadStackTraces = ArrayList<z>(threadLimit)
        for (index in 0 until threadLimit) {
            nullFrameFixer.examinedContainers++
            val thread = threads[index]
            // A thread counts as primary when h is true or its name is "main"; a null h counts as
            // not true.
            if (thread.h != true && thread.c != "main") {
                otherThreadStackTraces.add(thread.i)
            } else {
                primaryThreadStackTraces.add(thread.i)
            }
        }
        if (threads.size > threadLimit) {
            nullFrameFixer.limited = true
        }
        for (stackTrace in primaryThreadStackTraces) {
            nullFrameFixer.fixNullFrames(stackTrace, event.platform)
        }
        for (stackTrace in otherThreadStackTraces) {
            nullFrameFixer.fixNullFrames(stackTrace, event.platform)
        }
        // Extras are written only when at least one frame actually changed.
        if (nullFrameFixer.changedFrames <= 0) return

        val extras = event.extras
        // An existing "anr_frame_modules" entry is kept as is, even though frames were already
        // changed above.
        if (extras != null && extras.containsKey("anr_frame_modules")) {
            return
        }
        val createMapBuilder = mapOf(
            "format" to 1,
            "changed_frames" to nullFrameFixer.changedFrames,
            "examined_frames" to nullFrameFixer.examinedFrames,
            "examined_containers" to nullFrameFixer.examinedContainers,
            "limited" to nullFrameFixer.limited
        )
        // Extras are created only when needed, so an event with no changes keeps a null extras
        // map.
        if (event.extras == null) {
            event.extras = HashMap()
        }
        event.extras["anr_frame_modules"] = createMapBuilder
    }
}
