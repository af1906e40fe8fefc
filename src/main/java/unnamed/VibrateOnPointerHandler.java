/*
 * Handles pointer input by waiting for gestures, using a HapticAction built from the enabled flag,
 * the action and the vibrator.
 */
package unnamed;

import android.os.Vibrator;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class VibrateOnPointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final Function0<Unit> action;
    public final Vibrator vibrator;

    public VibrateOnPointerHandler(boolean enabled, Function0<Unit> action, Vibrator vibrator) {
        this.enabled = enabled;
        this.action = action;
        this.vibrator = vibrator;
    }

    @Override
    public Object invoke(ScopeOwner scope, Continuation<? super Unit> completion) {
        Object object = PointerEventAwaiter.awaitGestures(scope, null, null, new HapticAction(this.enabled, this.action, this.vibrator), completion, 7);
        // If waiting for gestures suspends, the suspension marker is passed back so the coroutine
        // can resume later; otherwise the handler finishes with Unit.
        return object == SuspensionState.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
