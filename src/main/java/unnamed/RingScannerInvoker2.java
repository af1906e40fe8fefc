package unnamed;

import com.prirelia.ring.internal.FfiRingScanner;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingScannerInvoker2
implements Function3 {
    @Override
    public final Object invoke(Object handle, Object callback, Object callbackData) {
        return FfiRingScanner.uniffiScannerScanWithCustomerIdsPoll((Long)handle, (UniffiRustFutureContinuationCallback)callback, (Long)callbackData);
    }
}
