/*
 * Stateless pointer input handler, shared through INSTANCE, that runs gesture detection with a
 * TapCallback(0) on the pointer scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DefaultPointerInputHandler implements PointerInputEventHandler {
    public static final DefaultPointerInputHandler INSTANCE = new DefaultPointerInputHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
        Object eCommonConstructions = PointerEventAwaiter.detectGestures(scopeOwner, null, null, new TapCallback(0), continuation, 7);
        // If detection suspends, the COROUTINE_SUSPENDED marker is returned so the caller resumes
        // later. If it completes without suspending, the result is Unit.
        return eCommonConstructions == CoroutineSingletons.COROUTINE_SUSPENDED ? eCommonConstructions : Unit.INSTANCE;
    }
}
