/*
 * Coroutine body that calls c() once on a captured GestureState and then completes. create makes a
 * new instance that holds the same state and the new continuation. invoke builds that instance and
 * runs it at once with Unit, so each call works on its own copy. There is no suspension point, so
 * invokeSuspend finishes in a single pass.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt$processTapGesture$3", f = "TapGestureDetector.kt", l = {}, m = "invokeSuspend", v = 1)
public final class TapGestureProcessor2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureState gestureState;

    public TapGestureProcessor2(GestureState gestureState, Continuation<? super TapGestureProcessor2> continuation) {
        super(2, (Continuation) continuation);
        this.gestureState = gestureState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TapGestureProcessor2(this.gestureState, (Continuation<? super TapGestureProcessor2>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TapGestureProcessor2 apply = (TapGestureProcessor2) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;

        return apply.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure in the resumed value is rethrown here, and c() is then not called.
        ResultKt.throwOnFailure(obj);
        this.gestureState.c();

        return Unit.INSTANCE;
    }
}
