/*
 * Trace span that stands in for a missing root. Its name is the subject with a missing-root
 * prefix, its extras are merged with the missing-root preset, and it carries the failure that
 * explains the absence. A top-level instance is built from a dispatcher id and token and holds the
 * first root reason. Children made through startSpan or startChildSpan take that failure from
 * their parent's getFailure, so every span in the chain reports the same exception.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootException extends TraceSpanBase implements TraceSpan {
 
    public final boolean allowMissing;
    public final Exception cause;

    public MissingRootException(
            UUID dispatcherId, String accessToken, String subject, SpanExtras extras,
            Exception firstRootReason, TraceContext previousContext
    ) {
        super("<missing root>:".concat(subject), dispatcherId, accessToken, SpanExtras.merge(extras, SpanExtraPresets.MISSING_ROOT), previousContext);
        this.cause = firstRootReason;
        this.allowMissing = false;
    }

    public MissingRootException(
            String subject, TraceSpan parent, SpanExtras extras, boolean allowMissing, TraceContext context
    ) {
        super("<missing root>:".concat(subject), (TraceNode) parent, SpanExtras.merge(extras, SpanExtraPresets.MISSING_ROOT), context);
        this.cause = parent.getFailure();
        this.allowMissing = allowMissing;
    }
 
    @Override public LogScope startSpan(String subject, SpanExtras extras, TraceContext tx) {
        AtomicReference ref = LogFactory.CURRENT;
        return startChildSpan(subject, extras, true, tx);
    }
 
    @Override public MissingRootException startChildSpan(String subject, SpanExtras extras, boolean rootRequired, TraceContext tx) {
        boolean logError = rootRequired && !allowMissing;
        if (logError) {
            AtomicReference ref = LogFactory.CURRENT;
        }
        // The flag expression reduces to rootRequired || allowMissing. With allowMissing false,
        // the child gets true when rootRequired is set and false otherwise; once true, the flag
        // stays true for all later children.
        return new MissingRootException(subject, this, extras, (rootRequired && !allowMissing) || allowMissing, tx);
    }

    @Override public Exception getFailure() {
        return cause;
    }
 
    @Override public SpanExtras getExtras() {
        return SpanExtraPresets.SPAN_DEFAULT;
    }
}
