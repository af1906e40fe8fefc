package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final boolean longPressEnabled;
    public final zah<jvx> onTap;
    public final zah<jvx> onLongPress;

    public TapGestureHandler(boolean enabled, boolean longPressEnabled, zah<jvx> onTap, zah<jvx> onLongPress) {
        this.enabled = enabled;
        this.longPressEnabled = longPressEnabled;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(hmp pointerEventScope, zcd<? super jvx> continuation) {
        // Each pointer-input run builds a fresh GestureCallback and ConditionalAction2.
        Object object = u0w.e(pointerEventScope, new GestureCallback(), null, new ConditionalAction2(enabled, longPressEnabled, onTap, onLongPress), continuation, 5);
        // The suspension marker must pass through unchanged so the caller suspends; any other
        // result completes with jvx.a.
        if (object == rgd.COROUTINE_SUSPENDED) {
            return object;
        }
        return jvx.a;
    }
}
