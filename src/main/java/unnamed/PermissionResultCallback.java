/*
 * Handles a permission-request result for its fragment. When the host activity is present, it
 * rechecks the permissions through WifiPermissionHelper and logs the SDK level and the outcome. It
 * then records the request state and tells the fragment whether access was granted. With no host
 * activity it does nothing.
 */
package unnamed;

import android.os.Build;

import java.util.Map;

import timber.log.Timber;

public final class PermissionResultCallback implements ResultCallback3 {
    public final CardWifiPermissionFragment owner;

    public PermissionResultCallback(CardWifiPermissionFragment cardWifiPermissionFragment) {
        this.owner = cardWifiPermissionFragment;
    }

    @Override // unnamed.ResultCallback3
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        CardWifiPermissionFragment.Companion companion = CardWifiPermissionFragment.companion;
        // The result map is only null-checked; whether access was granted is decided by rechecking
        // the permissions.
        map.getClass();
        HostActivity hostActivity = this.owner.getHostActivity();
        if (hostActivity != null) {
            boolean hasPermissions = WifiPermissionHelper.INSTANCE.hasPermissions(hostActivity);
            String str = "permission result sdk=" + Build.VERSION.SDK_INT + " granted=" + hasPermissions;
            Timber.Forest forest = Timber.Forest;
            forest.tag("CardWifiPermission");
            forest.d(str);
            if (hasPermissions) {
                // On a grant, sets requested to true and clears the denied flag in the
                // "card_wifi_permission" preferences.
                hostActivity.getApplicationContext().getSharedPreferences("card_wifi_permission", 0).edit().putBoolean("denied", false).putBoolean("requested", true).apply();
            } else {
                WifiPermissionHelper.markPermissionRequested(hostActivity, true);
            }
            this.owner.notifyCallbacks(hasPermissions);
        }
    }
}
