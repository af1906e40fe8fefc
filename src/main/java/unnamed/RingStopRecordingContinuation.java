/*
 * Continuation for RingClientHolder.stopRecording. When resumed, it stores the result, flags
 * label, and calls stopRecording again with itself, so the suspended call continues from where it
 * paused.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingClientHolder", f = "RingClientHolder.kt", l = 1190, m = "stopRecording", v = 1)
public final class RingStopRecordingContinuation extends ContinuationImpl {
    public final RingClientHolder owner;
    public Object result;
    public int label;

    public RingStopRecordingContinuation(RingClientHolder ringClientHolder, ContinuationImpl continuation2)
    {
        super(continuation2);
        this.owner = ringClientHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin suspend convention, the sign bit marks this continuation as being
        // resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopRecording(null, this);
    }
}
