// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// its log, on Android's log under the tag "PelbeDexBle" (pi: protocol information).
package com.pelbedex.ble.utils;

import android.util.Log;

public final class BleLog {
    private static final String TAG = "PelbeDexBle";

    private BleLog() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void pi(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
