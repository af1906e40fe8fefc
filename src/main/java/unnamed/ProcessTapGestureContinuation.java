/*
 * Coroutine body that releases a press indicator. create copies the lambda onto a new
 * continuation, and invoke builds one from a coroutine scope and runs it straight away.
 * invokeSuspend checks the resume value for failure and then calls release. There are no
 * suspension points, so the body completes within the first invokeSuspend call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt$processTapGesture$9", f = "TapGestureDetector.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ProcessTapGestureContinuation extends SuspendLambda implements SingleParamCallback2 {
    public final PressIndicator pressIndicator;

    public ProcessTapGestureContinuation(PressIndicator pressIndicator, Continuation<? super ProcessTapGestureContinuation> continuation) {
        // An arity of 2 matches invoke's two arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.pressIndicator = pressIndicator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ProcessTapGestureContinuation(this.pressIndicator, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessTapGestureContinuation) create((CoroutineScope) obj,
                (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so release is skipped when the coroutine is resumed
        // with an exception.
        ResultKt.throwOnFailure(obj);
        this.pressIndicator.release();
        return Unit.INSTANCE;
    }
}
