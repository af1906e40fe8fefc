/*
 * A mutable holder for a single Android Context, which stays null until something assigns it.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 {
    public Context context;
}
