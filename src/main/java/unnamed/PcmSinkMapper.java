/*
 * Casts its argument to Long, passes it to FfiPcmSinkImpl.abortFree and returns that result; an
 * argument that is not a Long fails the cast.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;
import kotlin.jvm.functions.Function1;

public final class PcmSinkMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiPcmSinkImpl.abortFree((Long) obj);
    }
}
