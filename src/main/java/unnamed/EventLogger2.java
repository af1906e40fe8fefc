/*
 * Writes EventMessage objects to the logger named EventLogger, tagging each with the shared EVENT
 * marker and no throwable. logEvent always uses LogContext.DEFAULT, while logEventAtLevel takes
 * the level from its caller.
 */
package unnamed;

/**
 * Logs events under the EVENT marker.
 */
public final class EventLogger2
{
    private static final String TAG = "EventLogger";
    private static final String className = EventLogger2.class.getName();

    public static final LogMarker EVENT_MARKER;
    /**
     * Created once in the static block, after the marker, and shared by both methods.
     */
    private static final LogSink logger;

    static {
        EVENT_MARKER = Markers.getMarker("EVENT");
        logger = LoggerProvider.getContext(false).getLogger(TAG);
    }

    private EventLogger2()
    {
    }

    public static void logEvent(EventMessage message) {
        logger.logThrowableWithTag(className, LogContext.DEFAULT, EVENT_MARKER, message, null);
    }

    public static void logEventAtLevel(EventMessage message, LogContext level) {
        logger.logThrowableWithTag(className, level, EVENT_MARKER, message, null);
    }
}
