/*
 * Declares callbacks for recording events and timings per content type and for logging bundles. It
 * also covers the logger's start, flush, clear and shutdown lifecycle.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
  void recordEvent(
      int contentType,
      LoggedEvent event,
      long presentationTimeUs,
      int bytes);

  void recordTiming(int contentType, long timeUs, int error, int trackSwitchEnabled);

  void start();

  void logBundle(Bundle bundle);

  void flush();

  void clearState();

  void shutdown();
}
