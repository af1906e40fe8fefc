/*
 * Returns ScanThrottle.nowMillis(), boxed, on every invoke; the class keeps no state.
 */
package unnamed;

import com.prirelia.ring.internal.ble.ScanThrottle;
import kotlin.jvm.functions.Function0;

public final class ScanThrottleProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ScanThrottle.nowMillis();
    }
}
