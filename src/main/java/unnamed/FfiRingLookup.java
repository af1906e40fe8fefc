/*
 * Function1 that casts its argument to Long and returns what FfiRingClient.freeGetScheduledStartup
 * yields for it. A non-Long argument throws ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class FfiRingLookup implements Function1 {

    @Override
    public final Object invoke(final Object o) {
        return FfiRingClient.freeGetScheduledStartup((Long) o);
    }
}
