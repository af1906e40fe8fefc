// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a characteristic read's outcome.
package com.pelbedex.ble.callback;

import com.pelbedex.ble.exception.BleException;

public abstract class BleReadCallback extends BleBaseCallback {
    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
