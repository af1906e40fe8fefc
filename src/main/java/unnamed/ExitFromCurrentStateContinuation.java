/*
 * Suspension record for xkx.k. The pager item and animation spec fields carry values across
 * suspension points. Resuming stores the result, sets the sign bit of labelBits and calls owner.k
 * again with this object, which then continues from the saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jvziyaoyao.scale.zoomable.previewer.TransformPreviewerState", f = "TransformPreviewer.kt", l = {271, 291}, m = "exitFromCurrentState$scale_zoomable_view", v = 1)
public final class ExitFromCurrentStateContinuation extends ContinuationImpl {
    public PagerItem pagerItem;
    public AnimationSpec2 animationSpec;
    public Object result;
    public int labelBits;
    public final xkx owner;

    public ExitFromCurrentStateContinuation(xkx owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.k(null, null, this);
    }
}
