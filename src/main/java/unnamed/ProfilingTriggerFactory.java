/*
 * Returns a new ProfilingTrigger builder for one fixed trigger type on every call.
 */
package unnamed;

import android.os.ProfilingTrigger;

public final class ProfilingTriggerFactory {
   public static ProfilingTrigger.Builder newBuilder() {
      return new ProfilingTrigger.Builder(7);
   }
}
