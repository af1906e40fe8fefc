/*
 * Bridges BLE RSSI read callbacks to a single resumer, passing the RSSI value on success and null
 * on failure.
 */
package unnamed;

import com.pelbedex.ble.callback.BleRssiCallback;
import com.pelbedex.ble.exception.BleException;

public final class RssiCallbackAdapter extends BleRssiCallback {
    public final RssiResumer callback;

    public RssiCallbackAdapter(RssiResumer rssiResumer) {
        this.callback = rssiResumer;
    }

    @Override
    public final void onRssiFailure(BleException bleException) {
        // The exception is not passed on; a null tells the resumer that the read failed.
        this.callback.invoke(null);
    }

    @Override
    public final void onRssiSuccess(int i) {
        this.callback.invoke(i);
    }
}
