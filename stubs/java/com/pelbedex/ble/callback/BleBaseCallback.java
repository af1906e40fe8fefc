// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// the base of the GATT operation callbacks; a callback runs on the main thread unless it asks not to.
package com.pelbedex.ble.callback;

public abstract class BleBaseCallback {
}
