// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a signal strength read's outcome.
package com.pelbedex.ble.callback;

import com.pelbedex.ble.exception.BleException;

public abstract class BleRssiCallback extends BleBaseCallback {
    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
