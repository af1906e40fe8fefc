// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// the callbacks of a child device (an earphone behind its case), which also hears its connection state.
package com.pelbedex.ble.callback;

public abstract class PelbeDexBleChildCallback extends PelbeDexBleCallback {
    public abstract void onConnectedStatus(boolean connected, boolean stopEdrConnectBle, String idMark);
}
