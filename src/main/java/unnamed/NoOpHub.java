/*
 * Hub in which every operation does nothing. It reports itself disabled, healthy and no-op, each
 * capture method returns SentryId.EMPTY_ID, and the getters return shared no-op singletons, its
 * own empty store or null. A single shared INSTANCE is exposed, and clone returns that same
 * object. Its only state is one empty ScopeStore created per instance. Callers of getTraceparent,
 * getTransaction and getRateLimiter still receive null and must handle it.
 */
package unnamed;

@Deprecated
public final class NoOpHub implements SentryHub {
    public static final NoOpHub INSTANCE = new NoOpHub();
    /**
     * Created once and returned unchanged by getScopeStore, so callers see the same empty store
     * every time.
     */
    public final ScopeStore scopes = ScopeStore.empty();

    @Override
    public final boolean isEnabled() {
        // This is false while isHealthy returns true, so a health check alone does not reveal that
        // this hub does nothing; isNoOp is the direct test.
        return false;
    }

    @Override
    public final void configureScope(ScopeKind scopeKind, ScopeCallback callback) {
    }

    @Override
    public final void close(boolean enabled) {
    }

    @Override
    @Deprecated
    public final SentryHub clone() {
        // Returns the shared singleton rather than a new hub, so every clone is identical to
        // INSTANCE.
        return INSTANCE;
    }

    @Override
    public final void startSession() {
    }

    @Override
    public final void addBreadcrumb(Breadcrumb breadcrumb) {
    }

    @Override
    public final void addBreadcrumbWithHint(Breadcrumb breadcrumb, Hint hint) {
    }

    @Override
    public final void setUser(io.sentry.protocol.f0 user) {
    }

    @Override
    public final void endSession() {
    }

    @Override
    public final io.sentry.protocol.SentryId captureEvent(CapturedEvent event, Hint hint) {
        // Like the other capture methods, this returns the shared empty id rather than null, and
        // nothing is sent or stored.
        return io.sentry.protocol.SentryId.EMPTY_ID;
    }

    @Override
    public final io.sentry.protocol.SentryId captureUserFeedback(UserFeedback userFeedback) {
        return io.sentry.protocol.SentryId.EMPTY_ID;
    }

    @Override
    public final io.sentry.protocol.SentryId captureEnvelope(EnvelopePayload envelope, Hint hint) {
        return io.sentry.protocol.SentryId.EMPTY_ID;
    }

    @Override
    public final io.sentry.protocol.SentryId captureCheckIn(CheckIn checkIn, Hint hint) {
        return io.sentry.protocol.SentryId.EMPTY_ID;
    }

    @Override
    public final PerformanceCollector getPerformanceCollector() {
        return NoOpPerformanceCollector.INSTANCE;
    }

    @Override
    public final io.sentry.protocol.SentryId captureTransaction(io.sentry.protocol.b0 transaction, TraceContext traceContext, Hint hint, ProfilingData profilingData) {
        return io.sentry.protocol.SentryId.EMPTY_ID;
    }

    @Override
    public final void setSpanContext(Throwable throwable, TraceSpan span, String message) {
    }

    @Override
    public final io.sentry.protocol.SentryId captureReplay(io.sentry.protocol.i replay) {
        return io.sentry.protocol.SentryId.EMPTY_ID;
    }

    @Override
    public final ScopeStore getScopeStore() {
        return this.scopes;
    }

    @Override
    public final boolean isHealthy() {
        return true;
    }

    @Override
    public final void flush(long flushTimeoutMillis) {
    }

    @Override
    public final TraceHeader getTraceparent() {
        // Returns null rather than a no-op object, as getTransaction and getRateLimiter also do.
        return null;
    }

    @Override
    public final ReplayController getReplayController() {
        return NoOpReplayController.INSTANCE;
    }

    @Override
    public final ActiveTransaction getTransaction() {
        return null;
    }

    @Override
    public final boolean isNoOp() {
        return true;
    }

    @Override
    public final ActiveTransaction startTransaction(TransactionContext context, TransactionOptions options) {
        // Starting a transaction yields the shared no-op transaction rather than null, but it is
        // not remembered: getTransaction still returns null.
        return NoOpTransaction.INSTANCE;
    }

    @Override
    public final ForkedScopes forkScopes(String creator) {
        // The creator name is ignored, and the same no-op object comes back for every call.
        return NoOpForkedScopes.INSTANCE;
    }

    @Override
    public final io.sentry.logger.b logger() {
        return io.sentry.logger.h.a;
    }

    @Override
    public final io.sentry.transport.m getRateLimiter() {
        return null;
    }
}
