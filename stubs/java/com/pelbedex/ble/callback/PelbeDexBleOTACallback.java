// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a firmware update's progress and outcome.
package com.pelbedex.ble.callback;

import com.pelbedex.ble.exception.OTAException;

public interface PelbeDexBleOTACallback {
    void onPrepared();

    void onProgress(int percent, int sentBytes);

    void onSuccess();

    void onFail(OTAException exception);
}
