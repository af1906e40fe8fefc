/*
 * Maps a boxed Byte through FfiRingClient.lowerByte; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingByteMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return FfiRingClient.lowerByte((Byte) o);
    }
}
