// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a device's connection callbacks (PelbeDexBleBluetooth.connect).
package com.pelbedex.ble.callback;

import android.bluetooth.BluetoothGatt;

import com.pelbedex.ble.data.PelbeDexBleDevice;
import com.pelbedex.ble.exception.BleException;

public abstract class PelbeDexBleConnectCallback {
    public abstract void onStartConnect(PelbeDexBleDevice device);

    public abstract void onConnectFail(PelbeDexBleDevice device, BleException exception);

    public abstract void onConnectSuccess(PelbeDexBleDevice device, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, PelbeDexBleDevice device, BluetoothGatt gatt, int status);
}
