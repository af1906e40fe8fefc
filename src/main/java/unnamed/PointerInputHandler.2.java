package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final InteractionSource $inputType;
    public final ThunkCallback<UnitValue> $onCancel;
    public final MutableState<RectF2> $pressed;
    public final SingleParamCallback<Offset, UnitValue> $onEvent;

    public PointerInputHandler(ThunkCallback callback2, SingleParamCallback callback, InteractionSource inputType, MutableState mutableState) {
        this.$pressed = mutableState;
        this.$onEvent = callback;
        this.$inputType = inputType;
        this.$onCancel = callback2;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation4<? super UnitValue> continuation) {
        Object result = PointerEventAwaiter.detectTapGestures(scopeOwner, new TapHandlerLambda(1, this.$pressed, this.$onEvent), null, new PressHandlerLambda(0, this.$inputType, this.$onCancel), continuation, 5);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.UNIT;
    }
}
