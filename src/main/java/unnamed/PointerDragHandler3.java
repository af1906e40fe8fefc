package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Pointer input handler that hands the bound action to a gesture detector.
public final class PointerDragHandler3 implements PointerInputEventHandler {

    public final ThunkCallback<UnitValue> action;

    public PointerDragHandler3(ThunkCallback<UnitValue> thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation4<? super UnitValue> continuation) {
        Object result = CoroutineHelper.detectGestures(scopeOwner, null, null, new GestureAction(this.action), continuation, 7);
        return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : UnitValue.UNIT;
    }
}
