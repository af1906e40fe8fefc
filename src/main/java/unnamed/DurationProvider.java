/*
 * Interface that computes a long duration from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface DurationProvider {
  long getDuration(Context context);
}
