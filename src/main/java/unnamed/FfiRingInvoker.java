/*
 * One-argument callback that casts its argument to Unit and returns
 * FfiRingClient.finishResumeRecording's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfiRingInvoker implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        // Any non-Unit argument throws ClassCastException.
        return FfiRingClient.finishResumeRecording((Unit) obj);
    }
}
