/*
 * Forwards its argument, cast to Unit, to FfiRingClient.stopExerciseResult and returns that
 * result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingClientFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.stopExerciseResult((Unit) obj);
    }
}
