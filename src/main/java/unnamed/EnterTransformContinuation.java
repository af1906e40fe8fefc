/*
 * A coroutine state object for the suspending enterTransformInternal routine of xkx. Its typed
 * fields hold the routine's locals across suspension points, and label records which step to
 * resume at.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jvziyaoyao.scale.zoomable.previewer.TransformPreviewerState", f = "TransformPreviewer.kt", l = { 127, 133, 134, 135, 136, 140, 141, 171, 176, 178, 182, 190, 193, 203 }, m = "enterTransformInternal", v = 1)
public final class EnterTransformContinuation extends ContinuationImpl {
    // The I$, L$, J$ and F$ fields hold the routine's int, object, long and float locals while it
    // is suspended.
    public int I$0;
    public int I$1;
    public int I$2;
    public ot0 L$0;
    public ijx L$1;
    public ijx L$2;
    public long J$0;
    public float F$0;
    public float F$1;
    public Object result;
    public int label;
    public final xkx this$0;

    public EnterTransformContinuation(final xkx owner, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption. xkx.i then continues from
        // the saved step instead of starting over with a new continuation.
        this.label |= Integer.MIN_VALUE;
        return xkx.i(this.this$0, 0, this);
    }
}
