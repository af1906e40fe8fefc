/*
 * Converts a by-value Rust buffer into a HID vendor setting through the FFI ring client's lift
 * function.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RustBufferConverter2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.liftHidVendorSetting((RustBuffer.ByValue) obj);
    }
}
