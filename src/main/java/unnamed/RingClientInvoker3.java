/*
 * Adapts the native ring-client stop-exercise call to a two-argument function taking the client
 * handle as a Long and a Rust call status.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientInvoker3 implements Function2 {
    @Override
    public final Object invoke(Object o, Object statusVal) {
        return FfiRingClient.uniffi_ir_ffi_fn_method_ringclient_stop_exercise((Long) o, (UniffiRustCallStatus) statusVal);
    }
}
