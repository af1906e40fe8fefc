// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// the entry of the device protocol: it holds the controller of the devices' links, made with the
// app key given at init (which also readies BleManager).
package com.pelbedex.ble;

import android.content.Context;

import com.pelbedex.ble.bluetooth.PelbeDexBleBluetoothController;

public final class PelbeDexBleManager {
    private static final PelbeDexBleManager INSTANCE = new PelbeDexBleManager();
    private PelbeDexBleBluetoothController controller;

    public static PelbeDexBleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appKey) {
        BleManager.getInstance().init(context);
        if (controller == null) controller = new PelbeDexBleBluetoothController(appKey);
    }

    public synchronized PelbeDexBleBluetoothController getPelbeDexBleBluetoothController() {
        return controller;
    }
}
