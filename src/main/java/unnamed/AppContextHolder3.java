package unnamed;

import android.content.Context;

/** Static holder for a {@link Context}. */
public final class AppContextHolder3 {
    public static Context appContext;
}
