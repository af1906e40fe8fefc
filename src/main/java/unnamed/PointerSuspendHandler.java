/*
 * Pointer input handler that runs tap gesture detection in the given scope. Taps are handed to a
 * TapPositionHandler built from onTap and the position state.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerSuspendHandler implements PointerInputEventHandler {
    public final MutableState<PointerPosition> positionState;
    public final Function1<PointerPosition, Unit> onTap;

    public PointerSuspendHandler(Function1 onTap, MutableState positionState) {
        this.positionState = positionState;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
        Object obj = TapGestureDetector.detectTapGestures(scopeOwner, new TapPositionHandler(this.onTap, this.positionState), null, new GestureCallbacks(1), continuation, 5);
        // The suspension marker is passed through so the coroutine can resume later; any other
        // result completes the handler with Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
