/*
 * Function that unboxes a Long handle and returns FfiPcmSinkImpl.finishFree's result for it; a
 * null argument throws on unboxing.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;
import kotlin.jvm.functions.Function1;

public final class PcmSinkDelegate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiPcmSinkImpl.finishFree(((Long) obj).longValue());
    }
}
