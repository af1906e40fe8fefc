/*
 * Adapts a native call to a two-argument function. It casts the arguments to Long and
 * UniffiRustCallStatus, passes them to FfiRingClient.completeSetOpenPpgAutomaticCollection, and
 * returns the result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiRingInvoker5 implements Function2 {
    @Override
    public final Object invoke(Object v1, Object v2) {
        return FfiRingClient.completeSetOpenPpgAutomaticCollection(
                (Long) v1,
                (UniffiRustCallStatus) v2
        );
    }
}
