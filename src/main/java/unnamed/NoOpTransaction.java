/*
 * A shared SentrySpan that records nothing: setters and lifecycle calls are ignored, child
 * requests return NoOpSpan.instance, and getters return null, empty values or freshly built
 * objects carrying the empty span id. It reports itself as finished and not sampled, so INSTANCE
 * can be passed wherever a span is required.
 */
package unnamed;

import java.util.List;

public final class NoOpTransaction implements SentrySpan {
    /**
     * The class holds no fields, so the single shared instance carries no state between callers.
     */
    public static final NoOpTransaction INSTANCE = new NoOpTransaction();

    @Override
    public final io.sentry.protocol.u getTraceId() {
        return io.sentry.protocol.u.b;
    }

    @Override
    public final SpanState getParentSpan() {
        return null;
    }

    @Override
    public final SentryTraceHeader getTraceHeaders() {
        // Headers, span context and transaction info are built anew on each call rather than
        // cached.
        return new SentryTraceHeader(io.sentry.protocol.u.b, SpanIdentifier.EMPTY, Boolean.FALSE);
    }

    @Override
    public final EventEditor startChild(String op) {
        // All four child-starting methods return the same NoOpSpan.instance, so callers get one
        // shared child whatever they pass.
        return NoOpSpan.instance;
    }

    @Override
    public final void setParentSpan(SpanState spanId) {
    }

    @Override
    public final void attachSpan(SpanState span, Timestamped timeStamp) {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final String getName() {
        // The name is an empty string rather than null, unlike getDescription.
        return "";
    }

    @Override
    public final void reset() {
    }

    @Override
    public final EventEditor getLatestChild() {
        return null;
    }

    @Override
    public final Timestamped getStartDate() {
        // Each call builds a new SystemTimestamp, so start and end dates are not fixed and two
        // reads can differ.
        return new SystemTimestamp();
    }

    @Override
    public final Timestamped getEndDate() {
        return new SystemTimestamp();
    }

    @Override
    public final EventEditor startChildAt(String description, String transactionName, Timestamped startTimeStamp, InstrumentationSource timerType) {
        return NoOpSpan.instance;
    }

    @Override
    public final boolean isSampled() {
        return false;
    }

    @Override
    public final void setStatusAndSample(SpanState spanStatus, boolean updateEndTime, EventHint tag) {
    }

    @Override
    public final void setMeasurement(Number value, String unit) {
    }

    @Override
    public final void setData(Object key, String value) {
    }

    @Override
    public final void setTransactionContext(SpanState transactionContext) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final SpanContextInfo getSpanContext() {
        return new SpanContextInfo(io.sentry.protocol.u.b, SpanIdentifier.EMPTY, "op", null);
    }

    @Override
    public final void setDescription(String description) {
    }

    @Override
    public final boolean isFinished() {
        // Reporting finished lets callers treat the span as already closed; finish itself does
        // nothing.
        return true;
    }

    @Override
    public final void setMeasurementWithUnit(String name, Long value, MeasurementUnitType unit) {
    }

    @Override
    public final EventEditor startChildWithOptions(String description, String transactionName, Timestamped startTimeStamp, InstrumentationSource timerType, NavigationConfig autoInstrumentationDetails) {
        return NoOpSpan.instance;
    }

    @Override
    public final TraceContextData getTransactionInfo() {
        return new TraceContextData(io.sentry.protocol.u.b, "", null, null, null, null, null, null, null, null);
    }

    @Override
    public final void reportError(Throwable throwable) {
    }

    /**
     * Returns null, so callers must cope with having no baggage.
     */
    @Override
    public final TraceBaggage getOrCreateBaggage(List<String> keys) {
        return null;
    }

    @Override
    public final EventEditor startChildNamed(String operation, String description) {
        return NoOpSpan.instance;
    }
}
