/*
 * Singleton pointer input handler that waits for taps through PointerEventAwaiter.detectTaps,
 * passing a NoOpTapCallback.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputHandler2 implements PointerInputEventHandler {
    public static final PointerInputHandler2 INSTANCE = new PointerInputHandler2();

    @Override
    public final Object invoke(ScopeOwner scope, Continuation<? super Unit> completion) {
        // The trailing 7 is passed as given, and the two nulls are passed alongside it.
        Object result = PointerEventAwaiter.detectTaps(scope, null, null, new NoOpTapCallback(), completion, 7);
        // Passes the suspension marker through so the caller resumes later; otherwise it reports
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
