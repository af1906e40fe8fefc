/*
 * Resumption object for a suspended accumulate call on a ProgressAccumulator. invokeSuspend saves
 * the result and sets the sign bit of labelState while keeping its other bits. It then re-enters
 * accumulate with 0.0f and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.scrollcapture.RelativeScroller", f = "ComposeScrollCaptureCallback.android.kt", l = 296, m = "scrollBy", v = 1)
public final class ScrollByContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final ProgressAccumulator scroller;

    public ScrollByContinuation(ProgressAccumulator progressAccumulator, ContinuationImpl continuation2) {
        super(continuation2);
        this.scroller = progressAccumulator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.scroller.accumulate(0.0f, this);
    }
}
