/*
 * Stateless pointer handler, shared as INSTANCE, that runs gesture detection with a
 * PointerTapCallback handling taps.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerSuspendHandler2 implements PointerInputEventHandler {
    public static final PointerSuspendHandler2 INSTANCE = new PointerSuspendHandler2();

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Resumable<? super VoidResult> continuation) {
        Object object = GestureDetection.detectGestures(scopeOwner, null, null, new PointerTapCallback(0), continuation, 7);
        // A suspended detection hands the suspension marker back to the caller, and a completed
        // one yields VoidResult.
        if (object == SuspensionState.COROUTINE_SUSPENDED) {
            return object;
        }
        return VoidResult.INSTANCE;
    }
}
