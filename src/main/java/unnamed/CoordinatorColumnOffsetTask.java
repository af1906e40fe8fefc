/*
 * Coroutine body that seeds a ScrollStateHolder's offsetState once. It writes the captured offset
 * only while the stored Dp equals zero, so a nonzero offset already there is kept. create builds a
 * fresh copy bound to a new continuation, and invoke builds that copy and runs it at once with
 * Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.theme.BaseComponentKt$CoordinatorColumn$2$1", f = "BaseComponent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class CoordinatorColumnOffsetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScrollStateHolder scopeState;
    public final float offset;

    public CoordinatorColumnOffsetTask(ScrollStateHolder scrollStateHolder, float f, Continuation<? super CoordinatorColumnOffsetTask> continuation) {
        // The 2 is the parameter count of this lambda, matching Function2.
        super(2, (Continuation) continuation);
        this.scopeState = scrollStateHolder;
        this.offset = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run needs its own instance because a SuspendLambda carries per-run state; the scope
        // argument itself is not stored.
        return (Continuation<Unit>) (Continuation) new CoordinatorColumnOffsetTask(this.scopeState, this.offset, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoordinatorColumnOffsetTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        ScrollStateHolder scrollStateHolder = this.scopeState;
        scrollStateHolder.getClass();
        MutableStateImpl mutableStateImpl = scrollStateHolder.offsetState;
        // Example: a stored 0dp with offset 24 becomes 24dp, while a stored 10dp stays 10dp
        // whatever the offset.
        if (Dp.isEqual(((Dp) mutableStateImpl.getValue()).value, 0.0f)) {
            mutableStateImpl.setValue(new Dp(this.offset));
        }
        return Unit.INSTANCE;
    }
}
