/*
 * Resume point for a suspended awaitSnapshot call on a SessionManager: it stores the resumed value
 * in result, sets the sign bit of label and re-enters awaitSnapshot with 0 and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingBindingReadTracker", f = "RingBindingDiagnostics.kt", l = {103}, m = "awaitSnapshot", v = 1)
public final class RingBindingAwaitContinuation extends ContinuationImpl {
    // Holds a RingBindingRead across the suspension; nothing in this class sets it.
    public RingBindingRead pending;
    public Object result;
    public int label;
    public final SessionManager tracker;

    public RingBindingAwaitContinuation(SessionManager ringBindingReadTracker, ContinuationImpl completion) {
        super(completion);
        this.tracker = ringBindingReadTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.tracker.awaitSnapshot(0L, this);
    }
}
