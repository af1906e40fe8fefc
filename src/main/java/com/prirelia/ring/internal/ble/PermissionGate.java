package com.prirelia.ring.internal.ble;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListFactory;
import kotlin.jvm.functions.Function1;

/**
 * The BLE permissions this connect flow needs, derived from the SDK level, and the subset of them
 * not yet granted.
 *
 * - API >= 31: BLUETOOTH_SCAN + BLUETOOTH_CONNECT.
 * - API < 31: BLUETOOTH + BLUETOOTH_ADMIN + ACCESS_FINE_LOCATION.
 */
public final class PermissionGate {

    private PermissionGate() {}

    public List<String> requiredPermissions(int sdkInt) {
        // Build.VERSION_CODES.S is API 31, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT replace the
        // older permissions.
        if (sdkInt >= Build.VERSION_CODES.S) {
            return ListFactory.listOf(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
        }
        return ListFactory.listOf(new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        });
    }

    /** The permissions among [requiredPermissions] that are NOT granted. */
    public List<String> missingPermissions(int sdkInt, Function1<? super String, Boolean> isGranted) {
        ArrayList<String> missing = new ArrayList<>();
        // isGranted is asked once per required permission, in the order of requiredPermissions.
        for (String permission : requiredPermissions(sdkInt)) {
            if (!isGranted.invoke(permission)) {
                missing.add(permission);
            }
        }
        // Empty when every required permission is granted. Otherwise it keeps the order of the
        // required list.
        return missing;
    }

    public static final PermissionGate INSTANCE = new PermissionGate();
}
