/*
 * Tracks background chat requests streamed over server-sent events, keyed by message id in the
 * shared activeRequests map. startRequest validates the query and cancels any earlier request with
 * the same id. It then caches the question, refreshes the token and opens the stream, wiring in
 * handlers that share one StreamRequest. cancelRequest, abortRequest and handleFailure all set the
 * request's atomic flags, cancel its event source if present and drop its map entry. handleFailure
 * reports to the caller at most once, and never once a session id is known for a non-null error.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.sse.EventSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * SSE stream request lifecycle manager for background chat requests.
 * Handles starting the SSE connection, cancellation and failure handling.
 */
public final class SseChatRequester {
    public static final SseChatRequester instance = new SseChatRequester();
    /**
     * Holds one live StreamRequest per message id. Abort paths use remove(key, value), so a stale
     * request cannot drop a newer one that reused the id.
     */
    public static final ConcurrentHashMap<String, StreamRequest> activeRequests = new ConcurrentHashMap<>();

    /**
     * Per-request state shared with the SSE handlers. cancelled and sseAnswerStarted are one-way
     * flags, eventSource is filled once the stream is created, and state.path holds the session id
     * once it is known.
     */
    public static final class StreamRequest {
        public final String messageId;
        public final String traceId;
        public final String source;
        public final String connectionId;
        public final long createdAt;
        public final PathEntry state = new PathEntry();
        public final AtomicInteger eventCount = new AtomicInteger(0);
        public final AtomicBoolean cancelled = new AtomicBoolean(false);
        public final AtomicBoolean sseAnswerStarted = new AtomicBoolean(false);
        public final AtomicReference<EventSource> eventSource = new AtomicReference<EventSource>(null);

        public StreamRequest(String messageId, String traceId, String source, String connectionId) {
            this.messageId = messageId;
            this.traceId = traceId;
            this.source = source;
            this.connectionId = connectionId;
            this.createdAt = System.currentTimeMillis();
        }

        public final String describeIds() {
            String traceIdText = traceId != null ? traceId : "unavailable";
            String conversationIdText = state.path != null ? state.path : "unavailable";
            return "source=" + source + ", traceId=" + traceIdText + ", messageId=" + messageId + ", sessionId=" + conversationIdText;
        }

        public final String describeTiming() {
            long cost = System.currentTimeMillis() - createdAt;
            return "eventCount=" + eventCount.get() + ", cost=" + cost + "ms";
        }
    }

    /**
     * Removing the request first means only one caller cancels it; a repeat call finds nothing and
     * returns. The flags are set before the source is cancelled, so a startRequest still creating
     * the stream sees them and cancels the new source itself.
     */
    public static void cancelRequest(String messageId) {
        messageId.getClass();
        StreamRequest request = (StreamRequest) activeRequests.remove(messageId);
        if (request == null) return;
        request.cancelled.set(true);
        request.sseAnswerStarted.set(true);
        QuestionCache questionCache = PendingStores.questionCache;
        questionCache.removeUnaliased(request.connectionId, messageId);
        EventSource source = (EventSource) request.eventSource.get();
        if (source != null) source.cancel();
        String desc = request.describeIds();
        String timing = request.describeTiming();
        Logger2.log("SSE cancel requested: " + desc + ", reason=local_cancel, " + timing, "WearableBackgroundAskAi");
    }

    /**
     * Returns the message id once the stream is sent, or null when the query is blank or creation
     * fails. A CancellationException is rethrown after cleanup. onEvent and onFailure are handed
     * to the handlers, except that a creation failure goes through handleFailure here.
     */
    public static String startRequest(Context context, ChatQueryRequest chatRequest,
            CachedTokenResolver tokenResolver, String source,
            String traceId, Function2 onFailure, Function1 onEvent) {
        context.getClass();
        chatRequest.getClass();
        tokenResolver.getClass();
        source.getClass();
        String query = chatRequest.getQuery();
        if (query == null) {
            query = "";
        }
        // A null query or one made only of whitespace trims to empty and is skipped before the map
        // or cache is touched.
        String trimmedQuery = StringsKt.trim(query).toString();
        if (trimmedQuery.length() == 0) {
            String traceDesc = traceId == null ? "unavailable" : traceId;
            Logger2.log("request skipped: source=" + source + ", traceId=" + traceDesc + ", reason=empty_query",
                    "WearableBackgroundAskAi");
            return null;
        }
        Context appContext = context.getApplicationContext();
        String messageId = chatRequest.getMessageId();
        if (messageId == null) {
            StateErrors.raise("Required value was null.");
            return null;
        }
        // Any earlier request with this id is cancelled before the new one is registered, so at
        // most one stream per id stays live.
        cancelRequest(messageId);
        String connectionId = tokenResolver.key;
        StreamRequest streamRequest = new StreamRequest(messageId, traceId, source, connectionId);
        QuestionCache questionCache = PendingStores.questionCache;
        String connectionIdForCache = tokenResolver.key;
        // The cache is locked while expired entries are evicted and the new question is inserted
        // under the (connection id, message id) pair. The timestamp comes from the cache's own
        // clock.
        synchronized (questionCache) {
            connectionIdForCache.getClass();
            QuestionCache cache = questionCache;
            cache.evictExpired();
            Map map = cache.entries;
            long now = ((Number) cache.clock.invoke()).longValue();
            map.put(new Pair(connectionIdForCache, messageId),
                new QuestionCache.Question(connectionIdForCache, messageId, trimmedQuery,
                    now, source, true));
            // keep at most 32 cached questions, dropping the first entry
            while (cache.entries.size() > 32) {
                Collection values = cache.entries.values();
                values.getClass();
                // Each pass removes whichever value the map iterates first, until at most 32
                // remain. With 33 entries, exactly one is removed.
                Object next = CollectionsKt.first((Iterable) values);
                next.getClass();
                cache.removeEntry((QuestionCache.Question) next);
            }
        }
        // The request is registered before the stream starts, so a concurrent cancelRequest can
        // find and flag it during creation.
        activeRequests.put(messageId, streamRequest);
        String describeIds = streamRequest.describeIds();
        int length = trimmedQuery.length();
        String tier = chatRequest.getTier();
        Boolean memory = chatRequest.getMemory();
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("request prepared: ").append(describeIds).append(", queryLength=").append(length).append(", tier=").append(tier).append(", webSearch=");
        // webSearch is logged as the literal true rather than read from the request.
        logBuilder.append("true").append(", memory=").append(memory);
        Logger2.log(logBuilder.toString(), "WearableBackgroundAskAi");
        try {
            ConfigManager.Factory factory = ConfigManager.factory;
            ConfigManager manager = factory.getInstance(appContext);
            String connectionIdResolved = manager.uid();
            String bearerToken = factory.getInstance(appContext).getAccessToken();
            // Any exception thrown by the token refresh is handled below like any other creation
            // failure.
            tokenResolver.resolve(connectionIdResolved, bearerToken);
            ApiClientHolder2.Companion companion = ApiClientHolder2.factory;
            ApiClientHolder2 sseClient = companion.getInstance(appContext);
            SourceType sourceType = SourceType.AgentChat;
            SseEventHandler sseEventHandler = new SseEventHandler(streamRequest, tokenResolver, messageId, onEvent, onFailure, appContext);
            SseFailureHandler sseFailureHandler = new SseFailureHandler(streamRequest, tokenResolver, messageId, onFailure, appContext);
            SseClosedHandler sseClosedHandler = new SseClosedHandler(streamRequest, tokenResolver, messageId, onFailure, appContext);
            EventSource eventSource = sseClient.startStream("prirelia/agent/chat/stream", chatRequest, sseEventHandler, sseFailureHandler, sseClosedHandler, tokenResolver, true, sourceType);
            streamRequest.eventSource.set(eventSource);
            // the request may have been cancelled while the event source was being created
            if (streamRequest.cancelled.get() || streamRequest.sseAnswerStarted.get()) {
                eventSource.cancel();
                activeRequests.remove(messageId, streamRequest);
                String describeIds2 = streamRequest.describeIds();
                String desc = streamRequest.describeTiming();
                Logger2.log("SSE event source canceled after delayed creation: " + describeIds2 + ", " + desc,
                        "WearableBackgroundAskAi");
            }
            String describeIds3 = streamRequest.describeIds();
            Logger2.log("SSE request sent: " + describeIds3 + ", " + streamRequest.describeTiming(), "WearableBackgroundAskAi");
            return messageId;
        } catch (CancellationException cancellation) {
            streamRequest.cancelled.set(true);
            PendingStores.questionCache.removeUnaliased(streamRequest.connectionId, messageId);
            abortRequest(streamRequest, messageId, "creation_cancelled");
            throw cancellation;
        } catch (Exception failure) {
            String describeIds4 = streamRequest.describeIds();
            String timing = streamRequest.describeTiming();
            Logger2.log("SSE request creation failed: " + describeIds4 + ", " + timing + ", error=" + failure.getMessage(),
                    "WearableBackgroundAskAi");
            handleFailure(streamRequest, tokenResolver, messageId, onFailure, appContext, (Integer)null, failure);
            return null;
        }
    }

    /**
     * May run more than once for the same request. It repeats the flag set and cancel, and the
     * two-argument remove leaves a different request under the same id untouched.
     */
    public static final void abortRequest(StreamRequest request, String messageId, String reason) {
        request.sseAnswerStarted.set(true);
        EventSource eventSource = (EventSource) request.eventSource.get();
        if (eventSource != null) {
            eventSource.cancel();
        }
        activeRequests.remove(messageId, request);
        String describeIds = request.describeIds();
        boolean eventSourceReady = request.eventSource.get() != null;
        String describeTiming = request.describeTiming();
        Logger2.log("SSE cancel requested: " + describeIds + ", reason=" + reason + ", eventSourceReady=" + eventSourceReady + ", " + describeTiming,
                "WearableBackgroundAskAi");
    }

    /**
     * Returns true when the token refresh yields anything other than Result2.Failure. Any
     * Throwable, including one from getInstance, counts as failure.
     */
    public static final boolean probeEndpoint(CachedTokenResolver tokenResolver, Context context) {
        Object result;
        try {
            context.getClass();
            ConfigManager.Factory companion = ConfigManager.factory;
            ConfigManager manager = companion.getInstance(context);
            String uid = manager.uid();
            ConfigManager tokenSource = companion.getInstance(context);
            String accessToken = tokenSource.getAccessToken();
            result = tokenResolver.resolve(uid, accessToken);
        } catch (Throwable e) {
            Throwable error = e;
            Result2.Failure failure = new Result2.Failure(error);
            result = failure;
        }
        boolean success = !(result instanceof Result2.Failure);
        return success;
    }

    /**
     * code is null for creation failures. When error is null, the session check is skipped.
     */
    public static final void handleFailure(StreamRequest request, CachedTokenResolver tokenResolver, String messageId,
            Function2<? super Integer, ? super Throwable, Unit> onFailure, Context context, Integer code, Throwable error) {
        if (error != null) {
            PathEntry state = request.state;
            boolean sessionMissing;
            synchronized (state) {
                sessionMissing = state.path == null;
            }
            // once a session id is known the request was accepted, so the transport error is ignored
            if (!sessionMissing) {
                request.cancelled.set(true);
                String describeIds = request.describeIds();
                String describeTiming = request.describeTiming();
                Logger2.log("SSE connection closed after acceptance: " + describeIds + ", failureIgnored=true, " + describeTiming + ", error=" + error.getMessage(),
                        "WearableBackgroundAskAi");
                abortRequest(request, messageId, "accepted_transport_closed");
                return;
            }
        }
        // Only the first caller to flip cancelled from false to true continues, so onFailure fires
        // at most once. A request already cancelled locally returns here without logging.
        if (!request.cancelled.compareAndSet(false, true)) {
            return;
        }
        PendingStores.questionCache.removeUnaliased(tokenResolver.key, messageId);
        // onFailure is skipped for cancellations and when the probe fails. For example, a
        // connection error is reported if the token refresh works, but is only logged if the
        // refresh fails.
        boolean reachable = probeEndpoint(tokenResolver, context);
        if (!(error instanceof CancellationException) && reachable && onFailure != null) {
            onFailure.invoke(code, error);
        }
        String describeIds = request.describeIds();
        String describeTiming = request.describeTiming();
        String message = error != null ? error.getMessage() : null;
        Logger2.log("SSE request failed: " + describeIds + ", " + describeTiming + ", code=" + code + ", error=" + message,
                "WearableBackgroundAskAi");
        abortRequest(request, messageId, "request_failed");
    }

}
