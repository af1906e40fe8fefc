/*
 * Fetches every recorded exit reason for the caller's own processes: null package, pid 0 and no
 * count limit.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public final class ActivityManagerExitReasons {
    public static List historicalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
