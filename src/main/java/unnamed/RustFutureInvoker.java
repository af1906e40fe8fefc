/*
 * Poll function for a Rust future: each call unboxes the handle and callback data and forwards
 * them, with the continuation callback, to FfiRingClient.pollGetBattery.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RustFutureInvoker implements Function3 {
    public RustFutureInvoker() {
        super();
    }

    @Override
    public final Object invoke(Object handle, Object callback, Object callbackData) {
        return FfiRingClient.pollGetBattery(((Long)handle), ((UniffiRustFutureContinuationCallback)callback), ((Long)callbackData));
    }
}
