/*
 * Three-argument function that forwards its Long, callback and Long arguments, in that order, to
 * FfiRingClient.pauseRecording3 and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class FfiContinuationInvoker implements Function3 {

    public FfiContinuationInvoker() {
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        return FfiRingClient.pauseRecording3((Long) a,
                (UniffiRustFutureContinuationCallback) b, (Long) c);
    }
}
