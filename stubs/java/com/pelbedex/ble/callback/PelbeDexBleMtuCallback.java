// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// an MTU request's outcome.
package com.pelbedex.ble.callback;

import com.pelbedex.ble.exception.BleException;

public abstract class PelbeDexBleMtuCallback extends BleBaseCallback {
    public abstract void onMtuChanged(int mtu);

    public abstract void onFailure(BleException exception);
}
