/*
 * Forwards a handle and a call status to FfiPcmSinkImpl.finishComplete, unboxing the handle as
 * Long, and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class PcmSinkInvoker implements Function2 {
    public final Object invoke(Object handle, Object status) {
        return FfiPcmSinkImpl.finishComplete((Long) handle, (UniffiRustCallStatus) status);
    }
}
