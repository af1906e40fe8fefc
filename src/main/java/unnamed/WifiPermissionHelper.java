/*
 * Keeps a sticky record of Wi-Fi permission requests in the card_wifi_permission preferences and
 * checks whether every permission in an SDK-dependent list is granted.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;

public final class WifiPermissionHelper {
    public static final WifiPermissionHelper INSTANCE = new WifiPermissionHelper();

    /**
     * Always writes denied as true. Once requested is true it stays true, because the new value
     * ORs the argument with the stored one (default false): stored true plus requested false still
     * writes true. The stored value is read before apply() queues the write.
     */
    public static void markPermissionRequested(Context context, boolean requested) {
        context.getApplicationContext()
                .getSharedPreferences("card_wifi_permission", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("denied", true)
                .putBoolean(
                        "requested",
                        requested
                                || context.getApplicationContext()
                                        .getSharedPreferences("card_wifi_permission", Context.MODE_PRIVATE)
                                        .getBoolean("requested", false))
                .apply();
    }

    /**
     * From API 33, nearby Wi-Fi devices plus fine location are required; below that, fine and
     * coarse location. A new array is returned on each call.
     */
    public static String[] getRequiredPermissions(WifiPermissionHelper helper) {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{
                    "android.permission.NEARBY_WIFI_DEVICES",
                    "android.permission.ACCESS_FINE_LOCATION",
            };
        }
        return new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
        };
    }

    /**
     * Returns false at the first permission that is not granted, so true means every listed
     * permission is granted.
     */
    public final boolean hasPermissions(ContextWrapper wrapper) {
        String[] permissions = getRequiredPermissions(this);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(wrapper, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
