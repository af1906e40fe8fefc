package unnamed;

import com.prirelia.ring.internal.FfiRingScanner;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class RingScannerInvoker2
implements TriFunction {
    @Override
    public final Object invoke(Object handle, Object callback, Object callbackData) {
        return FfiRingScanner.uniffiScannerScanWithCustomerIdsPoll((Long)handle, (UniffiRustFutureContinuationCallback)callback, (Long)callbackData);
    }
}
