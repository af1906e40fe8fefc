/*
 * Pointer input handler that runs tap gesture detection, with a tap callback built from the
 * pressed state and onEvent and a press callback built from the interaction source and onCancel.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.interaction.InteractionSource;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final InteractionSource $inputType;
    public final Function0<Unit> $onCancel;
    public final MutableState<RectF2> $pressed;
    public final Function1<Offset, Unit> $onEvent;

    /**
     * Arguments arrive in a different order from the fields: onCancel first, then onEvent, the
     * interaction source and the pressed state.
     */
    public PointerInputHandler(Function0 callback2, Function1 callback, InteractionSource inputType, MutableState mutableState) {
        this.$pressed = mutableState;
        this.$onEvent = callback;
        this.$inputType = inputType;
        this.$onCancel = callback2;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
        Object result = PointerEventAwaiter.detectTapGestures(scopeOwner, new TapHandlerLambda(1, this.$pressed, this.$onEvent), null, new PressHandlerLambda(0, this.$inputType, this.$onCancel), continuation, 5);
        // While detection is suspended the marker is passed up so the caller resumes later; after
        // completion Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
