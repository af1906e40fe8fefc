/*
 * Checks in two stages whether the running app holds a permission. First comes the runtime
 * permission for its own pid and uid, then the app op mapped to that permission, if there is one.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Process;

import java.util.Objects;

public final class PermissionChecker {

    public static final SharedFlag sharedFlag = new SharedFlag(false);

    /** Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied. */
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // -1 here is PackageManager.PERMISSION_DENIED.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(permission);
        // A permission with no app op is granted on the first check alone.
        if (permissionToOp != null) {
            // Without a package name, the first package registered for the uid is used, and a uid
            // with no packages counts as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int mode;
            // When the package is the context's own, the op is checked for the Binder calling uid.
            // Only if that check allows it (mode 0) is the op checked again for this uid with the
            // op package name. A missing AppOpsManager gives mode 1 and therefore -2.
            if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                int checkOpNoThrow = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                mode = checkOpNoThrow == 0 ? (appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, myUid, context.getOpPackageName())) : checkOpNoThrow;
            } else {
                // For any other package, the op is noted as a proxy op for that package.
                mode = ((AppOpsManager) context.getSystemService(AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, packageName);
            }
            if (mode != 0) {
                return -2;
            }
        }
        return 0;
    }
}
