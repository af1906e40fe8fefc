/*
 * Immutable pairing of a ScanDevice with an OrientationUtil listener, both fixed at construction.
 */
package unnamed;

import com.prirelia.ring.sdk.ScanDevice;

public final class ScanDeviceHolder {
    public final ScanDevice device;
    public final OrientationUtil listener;

    public ScanDeviceHolder(ScanDevice device, OrientationUtil listener) {
        this.device = device;
        this.listener = listener;
    }
}
