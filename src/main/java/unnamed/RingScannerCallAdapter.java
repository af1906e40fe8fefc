/*
 * Function2 adapter that forwards a Long handle and a call-status object to
 * FfiRingScanner.callScanner, returning its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingScanner;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingScannerCallAdapter implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingScanner.callScanner((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
