/*
 * Contract for turning an Android Context into a display string.
 */
package unnamed;

import android.content.Context;

public interface ContextLabeler {
    String labelFor(Context context);
}
