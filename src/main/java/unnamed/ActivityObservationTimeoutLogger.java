/*
 * When run, logs a debug line with the observation's attempt number and the time since its start,
 * then calls finish on that observation.
 */
package unnamed;

import android.os.SystemClock;

import timber.log.Timber;

/**
 * Logs that observing the activity timed out and ends the observation.
 */
public final class ActivityObservationTimeoutLogger implements Runnable {
   public final ActivityObservation this$0;

   public ActivityObservationTimeoutLogger(ActivityObservation observation) {
      super();
      this.this$0 = observation;
   }

   @Override
   public final void run() {
      // Elapsed time is taken from SystemClock.elapsedRealtime, so startMs must be read from the
      // same clock for the difference to mean milliseconds.
      String message = "attempt=" + this.this$0.attempt + " event=activity_observation_timeout elapsedMs=" + (SystemClock.elapsedRealtime() - this.this$0.startMs);
      Timber.Forest tree = Timber.Forest;
      tree.k("ShareLink");
      tree.d(message);
      this.this$0.finish();
   }
}
