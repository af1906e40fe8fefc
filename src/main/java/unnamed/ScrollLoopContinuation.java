/*
 * Holds the suspend state of Scroller.scrollLoop: the scroller, its state, anchor, callback and
 * float offset, saved across suspensions. On resume it calls scrollLoop again with the owning
 * scroller and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

@SuspendMetadata(c = "sh.calvin.reorderable.Scroller", f = "Scroller.kt", l = {174, 180, 195}, m = "scrollLoop")
public final class ScrollLoopContinuation extends ContinuationImpl {
    public Scroller scroller;
    public Scroller.b state;
    public float offset;
    public Object result;
    public final Scroller owner;
    public Scroller.a anchor;
    public Function0 callback;
    public int label;

    public ScrollLoopContinuation(Scroller scroller, ContinuationImpl continuation) {
        super(continuation);
        this.owner = scroller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes scrollLoop continue from the stored label instead of starting
        // over.
        this.label = Integer.MIN_VALUE | this.label;
        return Scroller.scrollLoop(this.owner, this);
    }
}
