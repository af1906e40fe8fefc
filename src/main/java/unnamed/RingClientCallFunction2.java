/*
 * Unboxes the Long argument, passes it to FfiRingClient.readHistory2 and returns that result
 * unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingClientCallFunction2 implements Function1 {

    @Override
    public final Object invoke(Object o) {
        return FfiRingClient.readHistory2((Long) o);
    }
}
