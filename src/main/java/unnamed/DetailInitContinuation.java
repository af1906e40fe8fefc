/*
 * Suspension state for initializeDetailState, which keeps a DetailStateRef and the latest result
 * across its suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.DetailInitializationKt", f = "DetailInitialization.kt", l = {12}, m = "initializeDetailState", v = 1)
public final class DetailInitContinuation<T> extends ContinuationImpl {
    public DetailStateRef state;
    public Object data;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the result and sets the sign bit of resumeState, then re-enters awaitAndNotify
        // with null arguments and this continuation.
        this.data = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return SuspendUtils.awaitAndNotify(null, null, this);
    }

    public DetailInitContinuation(Continuation continuation4) {
        super(continuation4);
    }
}
