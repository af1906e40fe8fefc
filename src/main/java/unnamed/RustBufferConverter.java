/*
 * Converts a by-value RustBuffer into a lifted value through FfiRingClient.liftJmCollectionState.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RustBufferConverter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.liftJmCollectionState((RustBuffer.ByValue) obj);
    }
}
