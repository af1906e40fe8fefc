/*
 * Function2 adapter that passes a Long and a UniffiRustCallStatus to FfiRingClient.getPpgFrequency
 * and returns whatever it yields.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiRingInvoker3 implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return FfiRingClient.getPpgFrequency((Long) o, (UniffiRustCallStatus) o2);
    }
}
