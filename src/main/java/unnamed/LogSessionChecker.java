package unnamed;

import android.media.metrics.LogSessionId;

/**
 * Checks whether a {@link LogSessionId} is {@link LogSessionId#LOG_SESSION_ID_NONE}.
 */
public final class LogSessionChecker {
  public static boolean isLogSessionNone(LogSessionId logSessionId) {
    // Compares with equals, so a null id throws NullPointerException.
    return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
  }
}
