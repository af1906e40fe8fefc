package unnamed;

import com.prirelia.ring.internal.ble.ScanThrottle;

public final class ScanThrottleProvider implements ThunkCallback {
    @Override
    public final Object invoke() {
        return ScanThrottle.nowMillis();
    }
}
