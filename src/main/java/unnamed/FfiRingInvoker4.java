/*
 * Single-argument function that casts its argument to Unit and forwards it to
 * FfiRingClient.cancelRead3AxisSensors, returning that call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfiRingInvoker4
implements Function1 {
    public FfiRingInvoker4() {
    }

    @Override
    public final Object invoke(Object object) {
        return FfiRingClient.cancelRead3AxisSensors((Unit)object);
    }
}
