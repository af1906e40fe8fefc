/*
 * Two-argument function that casts its arguments to Long and UniffiRustCallStatus and returns
 * FfiRingClient.completeConnect for them.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiCallAdapter implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        return FfiRingClient.completeConnect((Long) object, (UniffiRustCallStatus) object2);
    }
}
