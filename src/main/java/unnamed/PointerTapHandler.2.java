package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerTapHandler implements PointerInputEventHandler {
    public final Context context;
    public final SingleParamCallback<Boolean, UnitValue> onToggle;

    public PointerTapHandler(SingleParamCallback onToggle, Context context) {
        this.context = context;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation4<? super UnitValue> continuation) {
        // Every detected tap goes to a ToggleTapCallback built from onToggle and the context.
        Object result = PointerEventAwaiter.detectTaps(scopeOwner, null, null, new ToggleTapCallback(this.onToggle, this.context), continuation, 7);
        // A suspended detection must return the marker unchanged so the caller resumes later;
        // otherwise the handler completes with UNIT.
        if (result == rgd.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.UNIT;
    }
}
