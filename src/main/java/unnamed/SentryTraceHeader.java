/*
 * Parses and formats the sentry-trace header: a 32-hex trace ID, a 16-hex span ID and an optional
 * sampled flag of 0 or 1, joined by hyphens. Parsing accepts either letter case and surrounding
 * spaces or tabs. format() rebuilds the header from the parts' own string forms.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SentryTraceHeader {
    /**
     * The capturing groups exclude the surrounding whitespace, so the stored IDs never contain it.
     * Group 3 includes its leading hyphen.
     */
    public static final Pattern TRACE_HEADER_PATTERN =
            Pattern.compile(
                    "^[ \\t]*([0-9a-f]{32})-([0-9a-f]{16})(-[01])?[ \\t]*$",
                    Pattern.CASE_INSENSITIVE);

    public final io.sentry.protocol.SentryId traceId;
    public final TraceSpanId spanId;
    public final Boolean sampled;

    public SentryTraceHeader(
            final io.sentry.protocol.SentryId traceId,
            final TraceSpanId spanId,
            final Boolean sampled) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.sampled = sampled;
    }

    /**
     * Any mismatch, such as a 15-hex span ID or a flag of 2, throws
     * InvalidSentryTraceHeaderException carrying the raw value.
     */
    public SentryTraceHeader(final String value) throws io.sentry.exception.InvalidSentryTraceHeaderException {
        final Matcher matcher = TRACE_HEADER_PATTERN.matcher(value);
        if (!matcher.matches()) {
            throw new io.sentry.exception.InvalidSentryTraceHeaderException(
                    "sentry-trace header does not conform to expected format: " + value, null);
        }

        traceId = new io.sentry.protocol.SentryId(matcher.group(1));
        spanId = new TraceSpanId(matcher.group(2));

        final String sampledGroup = matcher.group(3);
        // substring(1) drops the hyphen, so "-1" gives TRUE, "-0" gives FALSE, and no suffix gives
        // null.
        sampled =
                sampledGroup != null ? Boolean.valueOf("1".equals(sampledGroup.substring(1))) : null;
    }

    public final String format() {
        final StringBuilder sb = new StringBuilder();
        sb.append(traceId).append('-').append(spanId);

        // A null sampled value omits the suffix entirely, mirroring how parsing treats a missing
        // flag.
        if (sampled != null) {
            sb.append('-').append(sampled ? '1' : '0');
        }

        return sb.toString();
    }
}
