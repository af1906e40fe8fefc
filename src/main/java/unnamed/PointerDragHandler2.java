/*
 * Pointer-input handler that runs the gesture detector for its scope and forwards events through a
 * ForwardingHandler to the captured gesture state.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerDragHandler2 implements PointerInputEventHandler {
    public final GestureState gestureState;

    public PointerDragHandler2(GestureState gestureState) {
        this.gestureState = gestureState;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation3) {
        Object result = PointerEventAwaiter.detectGestures(scopeOwner, new ForwardingHandler(gestureState), null, null, continuation3, 13);
        // The suspend marker is passed through while detection is suspended; otherwise detection
        // has finished and Unit is returned.
        return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
