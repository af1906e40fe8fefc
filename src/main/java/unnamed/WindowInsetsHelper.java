/*
 * Returns the top-left rounded corner (position 0) of the window insets, which may be null.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static RoundedCorner firstRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }
}
