/*
 * Wraps a string-producing operation in a performance incident when diagnostics are ready and
 * RateLimiter grants a permit. collectMetrics builds an insertion-ordered map of page, component
 * and heap figures. trackOperation adds the input counts, starts the incident, runs the operation,
 * then finishes the incident as completed, failed or cancelled. The permit is released on every
 * exit path once it is taken. Any failure while starting or finishing the incident is swallowed,
 * except cancellation and non-Exception throwables, which propagate.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function0;

public final class UsageTracker {
    public static final LinkedHashMap collectMetrics(TraceComponent component) {
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        // Despite its name, freeMemory holds the used heap: total minus free, clamped at zero. For
        // example, with 64 MB total and 16 MB free it holds 48 MB.
        long freeMemory = totalMemory - runtime.freeMemory();
        if (freeMemory < 0) {
            freeMemory = 0;
        }
        // Locale.ROOT keeps the lowercase component name the same whatever the device locale.
        String lowerCase = component.name().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return MapsKt.mapOfPairs(new Pair("page", component.page), new Pair("component", lowerCase), new Pair("heap_used_bytes", Long.valueOf(freeMemory)), new Pair("heap_total_bytes", Long.valueOf(totalMemory)), new Pair("heap_max_bytes", Long.valueOf(runtime.maxMemory())));
    }

    public static final String trackOperation(TraceComponent component, Function0<NoteTextCounts> countsCallback, Function0<String> operation) {
        IncidentDiagnostics.Incident incident = null;
        boolean acquired = false;
        try {
            // tryAcquire runs only after the first readiness check passes, so no permit is taken
            // when diagnostics are off.
            if (IncidentDiagnostics.isReady() && RateLimiter.instance.tryAcquire()) {
                acquired = true;
                // Readiness is checked again after the permit is taken. If it was lost, the permit
                // goes back at once and incident stays null.
                if (IncidentDiagnostics.isReady()) {
                    NoteTextCounts counts = countsCallback.invoke();
                    Map metrics = collectMetrics(component);
                    metrics.put("input_char_count", counts.inputCharCount);
                    metrics.put("item_count", counts.itemCount);
                    // The optional counts are added only when present, so absent ones leave no key
                    // in the metrics.
                    if (counts.audioCount != null) {
                        metrics.put("audio_count", counts.audioCount.intValue());
                    }
                    if (counts.linkCount != null) {
                        metrics.put("link_count", counts.linkCount.intValue());
                    }
                    if (counts.sentenceJsonCharCount != null) {
                        metrics.put("sentence_json_char_count", counts.sentenceJsonCharCount.longValue());
                    }
                    incident = IncidentDiagnostics.startPerfIncident("note_detail", "text_prepare", metrics);
                } else {
                    RateLimiter.instance.release();
                }
            }
        } catch (CancellationException e) {
            // acquired guards each release, so a permit is returned only if tryAcquire succeeded.
            // Cancellation still propagates.
            if (acquired) {
                RateLimiter.instance.release();
            }
            throw e;
        } catch (Exception e) {
            // Tracking is skipped when the incident cannot be started.
            if (acquired) {
                RateLimiter.instance.release();
            }
        } catch (Throwable t) {
            if (acquired) {
                RateLimiter.instance.release();
            }
            throw t;
        }
        if (incident == null) {
            // Without an incident, the operation runs untracked and no permit is held at this
            // point.
            return operation.invoke();
        }
        String result;
        long resultLength;
        try {
            result = operation.invoke();
            resultLength = result.length();
        } catch (Throwable t) {
            String status = null;
            Exception failure = null;
            Long outputCharCount = null;
            // Only CancellationException and other Exceptions get a status. An Error skips the
            // report but still releases the permit and is rethrown.
            if (t instanceof CancellationException) {
                status = "cancelled";
            } else if (t instanceof Exception) {
                status = "failed";
                failure = (Exception) t;
            }
            if (status != null) {
                try {
                    try {
                        if (IncidentDiagnostics.isReady()) {
                            Map metrics = collectMetrics(component);
                            if (outputCharCount != null) {
                                metrics.put("output_char_count", outputCharCount.longValue());
                            }
                            if (failure != null) {
                                metrics.put("error_type", failure.getClass().getSimpleName());
                            }
                            // A failure inside this report is swallowed unless it is a
                            // cancellation. The original throwable is still rethrown below.
                            incident.finish(status, metrics);
                        }
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception ignored) {
                    }
                } catch (Throwable e) {
                    // If finishing the report throws something that is not an Exception, the
                    // permit is released before it propagates, so the release below is not reached
                    // twice.
                    RateLimiter.instance.release();
                    throw e;
                }
            }
            RateLimiter.instance.release();
            throw t;
        }
        try {
            if (IncidentDiagnostics.isReady()) {
                Map metrics = collectMetrics(component);
                metrics.put("output_char_count", resultLength);
                incident.finish("completed", metrics);
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception ignored) {
        } finally {
            // The finally block returns the permit after a successful run, whether or not the
            // completion report succeeded.
            RateLimiter.instance.release();
        }
        return result;
    }
}
