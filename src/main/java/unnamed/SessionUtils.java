package unnamed;

import com.prirelia.ring.internal.FfiGestureRecordingSession;

/**
 * Static utility methods related to {@link FfiGestureRecordingSession}.
 */
public final class SessionUtils {

    /**
     * Appends the specified text to the simple class name of the {@link
     * FfiGestureRecordingSession} implementation.
     */
    public static String tagWithSessionName(FfiGestureRecordingSession session, String info) {
        String className = session.getClass().getSimpleName();
        return className.concat(info);
    }

    /**
     * Throws the specified throwable wrapped in a {@link WrappedThrowable}.
     */
    public static void rethrowUnchecked(Throwable throwable) {
        throw new WrappedThrowable(throwable);
    }
}
