/*
 * Records against a throwable the logging-scope trace that is active when the throwable is first
 * passed in. Two weak maps keyed by throwable hold the shared state: one marks throwables already
 * processed, the other maps throwables to a trace record. If a throwable's cause chain already has
 * a record, that record is reused. Otherwise the active scope chain is walked, and its span names,
 * extras and root trace ID are stored. Because the keys are weak, entries can go away once a
 * throwable is no longer referenced elsewhere.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.WeakHashMap;
import com.google.common.collect.ImmutableList;

public final class ExceptionTraceRecorder {
    /**
     * Maps a throwable to the record captured for it or for one of its causes. Access is guarded
     * by synchronizing on the map itself.
     */
    public static final WeakHashMap<Throwable, TraceRecord> traceCache = new WeakHashMap<>();
    /**
     * Each throwable passed in gets an entry here. The value is true when the throwable or one of
     * its causes was already present.
     */
    public static final WeakHashMap<Throwable, Boolean> traceHandled = new WeakHashMap<>();

    public static void recordThrowable(Throwable throwable) {
        boolean seen;
        WeakHashMap<Throwable, Boolean> weakHashMap = traceHandled;
        // The lookup and the put share one lock, so when two threads record the same throwable,
        // the second one finds the first one's entry and treats the throwable as seen.
        synchronized (weakHashMap) {
            Throwable cause = throwable;
            // The walk starts at the throwable itself and follows getCause. Example: X was
            // recorded earlier and Y wraps X; recording Y finds X, and Y is stored as seen.
            while (true) {
                if (cause == null) {
                    seen = false;
                    break;
                } else if (weakHashMap.containsKey(cause)) {
                    seen = true;
                    break;
                } else {
                    cause = cause.getCause();
                }
            }
            weakHashMap.put(throwable, Boolean.valueOf(seen));
        }
        // Only a throwable with no seen throwable in its cause chain goes on to capture anything;
        // a repeat call stops after updating the handled map.
        if (!seen) {
            WeakHashMap<Throwable, TraceRecord> weakHashMap2 = traceCache;
            TitleUtils marker = null;
            synchronized (weakHashMap2) {
                Throwable cause2 = throwable;
                // Matching a cause here copies that cause's record to this throwable, so both
                // share one record. The marker only signals that a match was found.
                while (true) {
                    if (cause2 == null) {
                        break;
                    } else if (weakHashMap2.containsKey(cause2)) {
                        weakHashMap2.put(throwable, (TraceRecord) weakHashMap2.get(cause2));
                        marker = new TitleUtils();
                        break;
                    } else {
                        cause2 = cause2.getCause();
                    }
                }
            }
            if (marker == null) {
                // With no active scope nothing is recorded, although the throwable remains marked
                // as handled.
                LogScope scope = LogFactory.current().activeScope;
                if (scope != null) {
                    ArrayList arrayList = new ArrayList();
                    // Index 0 holds the active scope itself, followed by each parent up to the
                    // root; the root trace ID is read from index 0.
                    for (; scope != null; scope = scope.parent()) {
                        arrayList.add(scope);
                    }
                    UUID rootTraceId = ((LogScope) arrayList.get(0)).rootTraceId();
                    if (rootTraceId == null) {
                        // A missing root ID is reported and the method returns, leaving this
                        // throwable without a record.
                        ErrorReporter2.reportMissing("Null rootTraceId");
                        return;
                    }
                    ((LogScope) arrayList.get(0)).getClass();
                    ImmutableList.Builder extrasBuilder = ImmutableList.builderWithExpectedSize(arrayList.size());
                    ImmutableList.Builder namesBuilder = ImmutableList.builderWithExpectedSize(arrayList.size());
                    // Both builders are filled in one pass in the order ListViews.ordered gives,
                    // so span names and extras stay aligned by index.
                    Iterator it = ListViews.ordered(arrayList).iterator();
                    while (it.hasNext()) {
                        LogScope current = (LogScope) it.next();
                        namesBuilder.add(current.spanName());
                        extrasBuilder.add(current.extras());
                    }
                    WeakHashMap<Throwable, TraceRecord> weakHashMap3 = traceCache;
                    synchronized (weakHashMap3) {
                        ImmutableList spanNames = namesBuilder.build();
                        if (spanNames != null) {
                            ImmutableList extras = extrasBuilder.build();
                            if (extras != null) {
                                // The stored record pairs the span names, the extras and the root
                                // trace ID.
                                weakHashMap3.put(throwable, new TraceRecordValue(spanNames, extras, rootTraceId));
                                return;
                            }
                            throw new NullPointerException("Null extras");
                        }
                        throw new NullPointerException("Null spansNames");
                    }
                }
            }
        }
    }
}
