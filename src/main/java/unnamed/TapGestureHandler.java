/*
 * Pointer-input handler that passes its gesture setup to u0w.e. Each invoke wraps enabled,
 * longPressEnabled, onTap and onLongPress in a new ConditionalAction2, adds a new GestureCallback
 * and hands both over with the scope and continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final boolean longPressEnabled;
    public final Function0<Unit> onTap;
    public final Function0<Unit> onLongPress;

    public TapGestureHandler(boolean enabled, boolean longPressEnabled, Function0<Unit> onTap, Function0<Unit> onLongPress) {
        this.enabled = enabled;
        this.longPressEnabled = longPressEnabled;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(PointerInputScope pointerEventScope, Continuation<? super Unit> continuation) {
        Object object = u0w.e(pointerEventScope, new GestureCallback(), null, new ConditionalAction2(enabled, longPressEnabled, onTap, onLongPress), continuation, 5);
        // A COROUTINE_SUSPENDED result is passed straight back so the caller suspends too; any
        // finished result becomes Unit.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
