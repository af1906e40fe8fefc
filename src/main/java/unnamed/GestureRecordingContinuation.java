/*
 * Continuation for initializeGestureRecording: it keeps the resumed result and a label, and
 * invokeSuspend re-enters the holder's function with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingClientHolder", f = "RingClientHolder.kt", l = 1129, m = "initializeGestureRecording", v = 1)
public final class GestureRecordingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RingClientHolder holder;

    public GestureRecordingContinuation(final RingClientHolder ringClientHolder, final ContinuationImpl body) {
        super(body);
        this.holder = ringClientHolder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so label 1 becomes
        // Integer.MIN_VALUE | 1 while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.holder.initializeGestureRecording(0L, this);
    }
}
