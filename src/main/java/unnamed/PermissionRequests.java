/*
 * Keeps permission-request callbacks keyed by request id and delivers each answer, and checks
 * whether a notification permission prompt is still due. Entries are removed while holding LOCK.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;

public final class PermissionRequests {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap PENDING_REQUESTS = new LinkedHashMap<>();

    public static void resolvePermissionRequest(String requestId, boolean isGranted) {
        requestId.getClass();
        Function1 callback;

        // Removal under the lock means a callback registered once runs at most once. The callback
        // is then invoked after the lock is released. An unknown or already resolved id does
        // nothing, and a null id throws.
        synchronized (LOCK) {
            callback = (Function1) PENDING_REQUESTS.remove(requestId);
        }

        if (callback != null) {
            callback.invoke(Boolean.valueOf(isGranted));
        }
    }

    public static boolean shouldRequestNotifications(Context context) {
        context.getClass();
        // True only on API 33 and above, when POST_NOTIFICATIONS is not granted and the
        // notification_requested preference is not yet set.
        return Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0 && !context.getSharedPreferences("keyboard_permission_requests", 0).getBoolean("notification_requested", false);
    }
}
