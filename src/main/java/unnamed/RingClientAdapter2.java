/*
 * Single-argument callback that casts its argument to Unit, forwards it to
 * FfiRingClient.async$lambda$0 and returns that result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingClientAdapter2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.async$lambda$0((Unit) obj);
    }
}
