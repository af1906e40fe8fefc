// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// why a device's preparation failed.
package com.pelbedex.ble.data;

public enum ErrorType {
    SDK, APP_KEY, NOTIFY, NOISE_CANCELLATION, MTU
}
