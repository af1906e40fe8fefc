/*
 * Continuation that resumes a suspended FloatAnimator.runAnimation call. invokeSuspend stores the
 * result, marks label and calls runAnimation again with this continuation, passing null and 0 for
 * the other arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = {174}, m = "tryApproach", v = 1)
public final class TryApproachContinuation extends ContinuationImpl {
    public final FloatAnimator owner;
    public int label;
    public Object result;

    public TryApproachContinuation(FloatAnimator snapFlingBehavior, ContinuationImpl continuation) {
        super(continuation);
        this.owner = snapFlingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention that tells the callee
        // it is being resumed with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return FloatAnimator.runAnimation(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
