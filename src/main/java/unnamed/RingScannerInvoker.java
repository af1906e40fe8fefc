/*
 * Adapts FfiRingScanner.stopScanPoll to an untyped three-argument function; the first and third
 * arguments must be Long values and the second a continuation callback, or the casts throw.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingScanner;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingScannerInvoker implements Function3 {
    @Override
    public final Object invoke(Object handle, Object callback, Object continuation) {
        return FfiRingScanner.stopScanPoll(
            (Long) handle,
            (UniffiRustFutureContinuationCallback) callback,
            (Long) continuation
        );
    }
}
