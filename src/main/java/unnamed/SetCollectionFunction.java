/*
 * Unboxes a Byte argument and returns FfiRingClient.setCollection5's result for it; a non-Byte
 * throws ClassCastException and null throws NullPointerException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class SetCollectionFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.setCollection5(((Byte) obj).byteValue());
    }
}
