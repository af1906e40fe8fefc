// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a write's outcome, one success per packet written (BleManager.write splits the data).
package com.pelbedex.ble.callback;

import com.pelbedex.ble.exception.BleException;

public abstract class BleWriteCallback extends BleBaseCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
