package com.prirelia.ring.internal.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

/**
 * Whether a connection-state callback on a stale link is reported: always when it reads disconnected,
 * and when it reads connected only if the GATT status is not success.
 */
public final class StaleDisconnectKt {
    public static boolean shouldReportStaleDisconnect(int newState, int gattStatus) {
        // Connecting, disconnecting and other states are never reported. Connected is reported
        // only with a non-success status.
        return newState == BluetoothProfile.STATE_DISCONNECTED
            || (newState == BluetoothProfile.STATE_CONNECTED && gattStatus != BluetoothGatt.GATT_SUCCESS);
    }
}
