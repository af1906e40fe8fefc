/*
 * Holds the platform NotificationManager, fetched in the constructor from the given context's
 * "notification" system service.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper2 {
    public final NotificationManager notificationManager;

    static {
        new HashSet();
    }

    public NotificationHelper2(Context context) {
        // The lookup runs once per instance, and its result is cast straight to
        // NotificationManager.
        Object systemService = context.getSystemService("notification");
        this.notificationManager = (NotificationManager) systemService;
    }
}
