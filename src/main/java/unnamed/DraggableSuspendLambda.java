/*
 * Wraps a suspend block that holds an EmptyMarker6 state and finishes without suspending. invoke
 * builds a fresh copy through create and runs invokeSuspend with Unit, which only rethrows a
 * failed result and then returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "sh.calvin.reorderable.DraggableKt$draggable$3$2$1$1$1$1$1", f = "draggable.kt", l = {60}, m = "invokeSuspend")
public final class DraggableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmptyMarker6 state;

    public DraggableSuspendLambda(EmptyMarker6 emptyMarker6, Continuation continuation3) {
        super(2, continuation3);
        this.state = emptyMarker6;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation3) {
        // Each start gets its own instance carrying the same state and the new continuation; the
        // receiver argument is dropped.
        return (Continuation<Unit>) (Continuation) new DraggableSuspendLambda(this.state, continuation3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DraggableSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumes with is a failure result.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
