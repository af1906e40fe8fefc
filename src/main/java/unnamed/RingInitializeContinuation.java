/*
 * Holds the suspended state of RingRecordingInitialization.initialize. Its fields keep that
 * function's locals alive across suspension points, and label records which resume point to
 * continue from.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingRecordingInitialization", f = "RingClientHolder.kt", l = {1218, 163, 166}, m = "initialize", v = 1)
public final class RingInitializeContinuation<T> extends ContinuationImpl {
    public long startTimestamp;
    public long endTimestamp;
    public Function0 callback;
    public Function1 listener;
    public SuspendAction2 client;
    public long[] ids;
    public int index;
    public int flags;
    public int offset;
    public int total;
    public Object result;
    public int label;
    public final RingRecordingInitialization this$0;

    public RingInitializeContinuation(RingRecordingInitialization ringRecordingInitialization, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = ringRecordingInitialization;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value or failure produced by the step that just completed, for initialize to
        // read on re-entry.
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so initialize continues with
        // this same object and its saved fields rather than starting a new run.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(0L, null, null, this);
    }
}
