/*
 * Returns the same key string for any argument, including null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScanDeviceKeyProvider implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return "ring_scan_device";
    }
}
