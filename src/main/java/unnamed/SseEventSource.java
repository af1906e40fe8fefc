/*
 * Wraps an OkHttp server-sent-events stream so that events, failure and close reach three
 * callbacks, and each lifecycle step is recorded on an IncidentDiagnostics operation started in
 * the constructor. The inner listener and cancel share one lock. onClosed and onFailure act only
 * while finished is false and then set it. cancel acts only on its first call and also sets
 * finished, so the listener ignores every later callback. cancel forwards to the eventSource field
 * when it has been set.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import timber.log.Timber;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;

public final class SseEventSource implements EventSource {
    /**
     * The three callbacks are invoked while lock is held.
     */
    public final Function1<AgentSseEnvelope, Unit> onEvent;
    public final Function1<Throwable, Unit> onFailure;
    public final Function0<Unit> onClosed;
    // when set, HTTP failures without an exception are reported as SseHttpException
    public final boolean typedHttpErrors;
    /**
     * Guards cancelled, finished, opened, eventCount and httpStatus.
     */
    public final Object lock;
    /**
     * Set only by cancel, so a second cancel does nothing.
     */
    public boolean cancelled;
    public boolean finished;
    public boolean opened;
    /**
     * cancel reads it under the lock but cancels it after releasing the lock. While it is null,
     * cancel only marks this object finished.
     */
    public EventSource eventSource;
    /**
     * Saturates at Integer.MAX_VALUE instead of wrapping.
     */
    public int eventCount;
    /**
     * Null until onOpen, or until onFailure arrives with a response.
     */
    public Integer httpStatus;
    public final IncidentDiagnostics.Operation operation;
    public final String streamKind;
    /**
     * The listener that must be handed to OkHttp for the callbacks to arrive.
     */
    public final EventSourceListener listener;
    private final Request request;

    public SseEventSource(Request request, Function1<? super AgentSseEnvelope, Unit> onEvent,
            Function1<? super Throwable, Unit> onFailure, Function0<Unit> onClosed, boolean typedHttpErrors,
            SourceType sourceType) {
        this.onEvent = (Function1<AgentSseEnvelope, Unit>) onEvent;
        this.onFailure = (Function1<Throwable, Unit>) onFailure;
        this.onClosed = onClosed;
        this.typedHttpErrors = typedHttpErrors;
        this.lock = new Object();
        this.request = request;
        // Tags the operation as having no retry policy at this layer, together with the stream
        // kind taken from sourceType.label.
        Pair<String, String> pair = new Pair<>("retry_policy", "none_at_this_layer");
        String kind = sourceType.label;
        this.operation = IncidentDiagnostics.INSTANCE.startOperation("network", "sse_stream", MapsKt.mapOf(pair, new Pair<>("stream_kind", kind)));
        this.streamKind = kind;
        this.listener = new EventSourceListener() {
            @Override
            public final void onOpen(EventSource eventSource, Response response) {
                SseEventSource sseEventSource = SseEventSource.this;
                synchronized (sseEventSource.lock) {
                    // An open after finishing is ignored; otherwise the status is recorded both
                    // here and on the operation.
                    if (!sseEventSource.finished) {
                        sseEventSource.opened = true;
                        sseEventSource.httpStatus = Integer.valueOf(response.code());
                        IncidentDiagnostics.Operation analyticsEvent = sseEventSource.operation;
                        Map<String, Object> statusMap = Collections.singletonMap("http_status", (Object) Integer.valueOf(response.code()));
                        analyticsEvent.recordEvent("open", statusMap);
                        String message = "SSE onOpen, status: " + response.code();
                        Timber.Forest forest = Timber.Forest;
                        forest.tag("ApiClient");
                        forest.d(message);
                                                return;
                    }
                }
            }

            @Override
            public final void onEvent(EventSource eventSource, String id, String type, String data) {
                int count;
                SseEventSource sseEventSource = SseEventSource.this;
                synchronized (sseEventSource.lock) {
                    if (!sseEventSource.finished) {
                        count = sseEventSource.eventCount;
                        // Saturating increment, so "first_event" is recorded only when the count
                        // first becomes 1.
                        if (count < Integer.MAX_VALUE) {
                            int next = count + 1;
                            sseEventSource.eventCount = next;
                        }
                        int current = sseEventSource.eventCount;
                        if (current == 1) {
                            sseEventSource.operation.recordEvent("first_event", MapsKt.emptyMap());
                        }
                        String message = "SSE onEvent, type: " + type + ", dataLength: " + data.length();
                        Timber.Forest forest = Timber.Forest;
                        forest.tag("ApiClient");
                        forest.d(message);
                        sseEventSource.onEvent.invoke(new AgentSseEnvelope(id, type, data));
                                                return;
                    }
                }
            }

            @Override
            public final void onClosed(EventSource eventSource) {
                SseEventSource sseEventSource = SseEventSource.this;
                synchronized (sseEventSource.lock) {
                    if (!sseEventSource.finished) {
                        // finished is set before the callbacks run, so any later listener call is
                        // ignored.
                        sseEventSource.finished = true;
                        sseEventSource.operation.finish("closed", sseEventSource.buildAttributes());
                        Timber.Forest forest = Timber.Forest;
                        forest.tag("ApiClient");
                        forest.d("SSE onClosed");
                        sseEventSource.onClosed.invoke();
                                                return;
                    }
                }
            }

            @Override
            public final void onFailure(EventSource eventSource, Throwable exception, Response response) {
                SseEventSource sseEventSource = SseEventSource.this;
                synchronized (sseEventSource.lock) {
                    if (!sseEventSource.finished) {
                        sseEventSource.finished = true;
                        if (response != null) {
                            sseEventSource.httpStatus = Integer.valueOf(response.code());
                        }
                        Throwable failure = exception;
                        // If OkHttp supplies no exception, one is built. With typedHttpErrors it
                        // is an SseHttpException whose status and error code may be null.
                        // Otherwise it is an IOException such as "SSE failed with HTTP 500".
                        if (failure == null) {
                            if (sseEventSource.typedHttpErrors) {
                                Integer status = response != null ? Integer.valueOf(response.code()) : null;
                                Integer errorCode = response != null ? ResponseErrors.errorCode(response) : null;
                                failure = new SseHttpException(status, errorCode);
                            } else {
                                String reason = response != null ? "SSE failed with HTTP " + response.code() : "SSE failed without a response";
                                failure = new IOException(reason);
                            }
                        }
                        // In MapsKt.plus the right map wins on duplicate keys, so stream
                        // attributes override error attributes of the same name.
                        Map<String, Object> mapPlus = MapsKt.plus(ThrowableExtensions.INSTANCE.buildErrorAttributes(failure), sseEventSource.buildAttributes());
                        IncidentDiagnostics.INSTANCE.recordThrowable(failure, "network", "sse_stream", mapPlus);
                        sseEventSource.operation.finish("failure", MapsKt.plus(ThrowableExtensions.INSTANCE.buildErrorAttributes(failure), sseEventSource.buildAttributes()));
                        String message = "SSE onFailure, status: " + (response != null ? Integer.valueOf(response.code()) : null);
                        // network errors are logged as warnings, everything else as errors
                        int priority = failure instanceof NetworkException ? 5 : 6;
                        Timber.Forest forest = Timber.Forest;
                        forest.tag("ApiClient");
                        forest.log(priority, failure, message);
                        sseEventSource.onFailure.invoke(failure);
                                                return;
                    }
                }
            }
        };
    }

    /**
     * Called under the lock. phase is "streaming" once any event arrived, otherwise "open" after
     * onOpen, otherwise "connect". http_status is present only once known. Insertion order is
     * kept.
     */
    public final Map<String, Object> buildAttributes() {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("stream_kind", this.streamKind);
        attributes.put("opened", this.opened);
        attributes.put("event_count", this.eventCount);
        attributes.put("phase", this.eventCount > 0 ? "streaming" : this.opened ? "open" : "connect");
        Integer status = this.httpStatus;
        if (status != null) {
            attributes.put("http_status", status.intValue());
        }
        return attributes;
    }

    @Override
    public Request request() {
        return this.request;
    }

    /**
     * The first call finishes the operation as "local_cancel" with a cancel_source tag. The
     * underlying source is cancelled after leaving the lock, which the listener callbacks also
     * take.
     */
    @Override
    public final void cancel() {
        EventSource source;
        synchronized (this.lock) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.finished = true;
            IncidentDiagnostics.Operation analyticsEvent = this.operation;
            Map<String, Object> attributes = buildAttributes();
            Map<String, Object> cancelSource = Collections.singletonMap("cancel_source", (Object) "event_source_cancel");
            analyticsEvent.finish("local_cancel", MapsKt.plus(attributes, cancelSource));
            Timber.Forest forest = Timber.Forest;
            forest.tag("ApiClient");
            forest.d("SSE cancelled locally");
            source = this.eventSource;
        }
        if (source != null) {
            source.cancel();
        }
    }
}
