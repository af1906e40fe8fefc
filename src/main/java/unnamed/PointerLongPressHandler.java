/*
 * Stateless shared pointer-input handler that runs tap-gesture detection on the given scope,
 * supplying a BleRadioCallback built with 1 as its one non-null handler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerLongPressHandler implements PointerInputEventHandler {

    public static final PointerLongPressHandler INSTANCE = new PointerLongPressHandler();

    @Override
    public final Object invoke(PointerEventScope pointerEventScope, Continuation<? super Unit> continuation3) {
        Object result = PointerEventAwaiter.detectTapGestures(pointerEventScope, null, null, new BleRadioCallback(1), continuation3, 7);
        // The suspension marker is passed up unchanged so the caller suspends; otherwise detection
        // finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
