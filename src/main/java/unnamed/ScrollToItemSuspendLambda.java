/*
 * Suspend block that scrolls a staggered grid state to a fixed item index with offset 0. invoke
 * builds a fresh copy through create, bound to the given continuation, and runs its body at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState$scrollToItem$2", f = "LazyStaggeredGridState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ScrollToItemSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final StaggeredGridState state;

    public ScrollToItemSuspendLambda(StaggeredGridState staggeredGridState, int index, Continuation continuation) {
        super(2, continuation);
        this.state = staggeredGridState;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy keeps the same state and index, so re-creating the block for a new
        // continuation does not change its target.
        return (Continuation<Unit>) (Continuation) new ScrollToItemSuspendLambda(state, index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast to ScrollReceiver but not kept, so the scroll depends only on the
        // captured state and index.
        return ((ScrollToItemSuspendLambda) (Object) create((ScrollReceiver) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        state.scrollToItem(index, 0);

        return Unit.INSTANCE;
    }
}
