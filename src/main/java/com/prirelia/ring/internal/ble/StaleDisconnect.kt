package com.prirelia.ring.internal.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile

/** A callback from a superseded client still reports a drop, or a connect that failed. */
fun shouldReportStaleDisconnect(newState: Int, gattStatus: Int): Boolean =
    newState == BluetoothProfile.STATE_DISCONNECTED ||
        (newState == BluetoothProfile.STATE_CONNECTED && gattStatus != BluetoothGatt.GATT_SUCCESS)
