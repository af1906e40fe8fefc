// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a GATT link's connection callbacks (BleManager.connect).
package com.pelbedex.ble.callback;

import android.bluetooth.BluetoothGatt;

import com.pelbedex.ble.data.BleDevice;
import com.pelbedex.ble.exception.BleException;

public abstract class BleGattCallback extends BleBaseCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
