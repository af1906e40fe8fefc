/*
 * A pointer input handler that runs gesture detection, with a listener that reports size values to
 * the stored callback and state holder.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class PointerPositionHandler implements PointerInputEventHandler {
    public final StateHolder<TrackedValue> sizeState;
    public final Function1<TrackedValue, Unit> onSizeChanged;

    public PointerPositionHandler(Function1 onSizeChanged, StateHolder sizeState) {
        this.sizeState = sizeState;
        this.onSizeChanged = onSizeChanged;
    }

    @Override
    public final Object invoke(ScopeOwner pointerInputScope, Continuation<? super Unit> continuation) {
        // The call may suspend inside detectGestures; the null and the trailing 5 are passed
        // through as they are.
        Object e = PointerEventAwaiter.detectGestures(pointerInputScope, new SizeListener(this.onSizeChanged, this.sizeState), null, new SizeBlock(), continuation, 5);
        // Returning the suspension marker lets the coroutine resume this call later; any other
        // result means detection ended, and Unit is returned.
        if (e == SuspendMarker.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }
}
