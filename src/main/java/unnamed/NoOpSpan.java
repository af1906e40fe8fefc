/*
 * Tracing span that records nothing: setters and finish calls have no effect, every child-start
 * method returns the shared instance, and queries return fixed values. It reports itself as
 * finished and not sampled.
 */
package unnamed;

import java.util.List;

public final class NoOpSpan implements TracingSpan {
    public static final NoOpSpan instance = new NoOpSpan();

    @Override
    public final SpanState getStatus() {
        // Status, description and baggage header are all null, so callers must handle null.
        return null;
    }

    @Override
    public final TraceHeader toTraceHeader() {
        // Built fresh on each call from io.sentry.protocol.u.b, an empty span id and a false flag.
        return new TraceHeader(io.sentry.protocol.u.b, SpanIdentifier.EMPTY, Boolean.FALSE);
    }

    @Override
    public final TracingSpan startChild(String operation) {
        // Children are this same instance, so a whole tree of no-op spans is one object.
        return instance;
    }

    @Override
    public final void finishWithStatus(SpanState status) {
    }

    @Override
    public final void finishWithStatusAt(SpanState status, Timestamped timestamp) {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final Timestamped getStartDate() {
        // Each call returns a new NanoTimestamp, so two calls never yield the same object.
        return new NanoTimestamp();
    }

    @Override
    public final Timestamped getFinishDate() {
        return new NanoTimestamp();
    }

    @Override
    public final TracingSpan startChildAt(String operation, String description, Timestamped timestamp,
            InstrumenterType instrumenter) {
        return instance;
    }

    @Override
    public final boolean isFinished() {
        // Reports finished even though finish does nothing.
        return true;
    }

    @Override
    public final void setMeasurement(Number value, String name) {
    }

    @Override
    public final void setData(Object value, String key) {
    }

    @Override
    public final void setStatus(SpanState status) {
    }

    @Override
    public final SpanContextInfo getSpanContext() {
        // Uses the same ids as the trace header, with operation "op" and a null last argument.
        return new SpanContextInfo(io.sentry.protocol.u.b, SpanIdentifier.EMPTY, "op", null);
    }

    @Override
    public final void setDescription(String description) {
    }

    @Override
    public final boolean isSampled() {
        return false;
    }

    @Override
    public final void setMeasurementWithUnit(String name, Long value, UnitOfMeasure unit) {
    }

    @Override
    public final void setThrowable(Throwable e) {
    }

    @Override
    public final BaggageHeaderData toBaggageHeader(List<String> entries) {
        return null;
    }

    @Override
    public final TracingSpan startChildWithDescription(String operation, String description) {
        return instance;
    }
}
