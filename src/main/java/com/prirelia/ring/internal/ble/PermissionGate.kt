package com.prirelia.ring.internal.ble

import android.Manifest
import android.os.Build

/** The Bluetooth permissions a release of Android asks for, and which of them are missing. */
object PermissionGate {
    fun requiredPermissions(sdkInt: Int): List<String> =
        if (sdkInt >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        }

    fun missingPermissions(sdkInt: Int, isGranted: (String) -> Boolean): List<String> =
        requiredPermissions(sdkInt).filterNot(isGranted)
}
