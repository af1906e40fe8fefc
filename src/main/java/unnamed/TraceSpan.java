package unnamed;

/**
 * A traced piece of work: the stage it has reached, recorded as an event of its diagnostics
 * operation (none when it is not traced).
 */
public final class TraceSpan {
    public final IncidentDiagnostics.Operation listener;
    public String stage = "start";

    public TraceSpan(IncidentDiagnostics.Operation listener) {
        this.listener = listener;
    }

    /** Moves the span on to its next stage; tracing failures never affect the work. */
    public static void enterStage(TraceSpan span, String stage) {
        span.stage = stage;
        if (span.listener != null) {
            try {
                span.listener.recordEvent(stage, kotlin.collections.MapsKt.emptyMap());
            } catch (Exception e) {
            }
        }
    }
}
