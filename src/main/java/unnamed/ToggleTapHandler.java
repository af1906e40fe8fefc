/*
 * Pointer input handler that runs tap detection in the given scope, using a ToggleTapCallback
 * built from the toggle callback and the context.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ToggleTapHandler implements PointerInputEventHandler {
    public final Context context;
    public final Function1<Boolean, Unit> onToggle;

    public ToggleTapHandler(Function1 onToggle, Context context) {
        this.context = context;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
        Object result = PointerEventAwaiter.detectTaps(scopeOwner, null, null, new ToggleTapCallback(this.onToggle, this.context), continuation, 7);
        // If detectTaps suspends, its marker is passed up so the coroutine resumes later. When
        // detection completes without suspending, the handler returns Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
