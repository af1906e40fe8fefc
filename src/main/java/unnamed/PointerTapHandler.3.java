/*
 * Stateless shared pointer-input handler that runs tap-gesture detection on the given scope,
 * supplying a new TapCallback as its one non-null handler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerTapHandler implements PointerInputEventHandler {

    public static final PointerTapHandler INSTANCE = new PointerTapHandler();

    @Override
    public final Object invoke(PointerEventScope pointerEventScope, Continuation<? super Unit> continuation3) {
        Object result = PointerEventAwaiter.detectTapGestures(pointerEventScope, null, null, new TapCallback(), continuation3, 7);
        // The suspension marker is passed up unchanged so the caller suspends; otherwise detection
        // finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
