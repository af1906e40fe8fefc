/*
 * Each pointer input session runs detectGestures on its scope, with the stored action wrapped as a
 * GestureAction.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

// Pointer input handler that hands the bound action to a gesture detector.
public final class PointerDragHandler3 implements PointerInputEventHandler {

    public final Function0<Unit> action;

    public PointerDragHandler3(Function0<Unit> thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
        Object result = CoroutineHelper.detectGestures(scopeOwner, null, null, new GestureAction(this.action), continuation, 7);
        // While detection is suspended the marker is passed up so the caller suspends too; any
        // other result becomes Unit.
        return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
