/*
 * Turns three callbacks into a Compose pointer-input handler. Each invocation waits for gestures,
 * sending presses to a handler built from onEvent and the shared pointerState, and cancellations
 * to a handler built from onCancel. The wait's suspension marker is handed straight back, and any
 * other outcome becomes Unit.
 */
package com.lorleto.prirelia.common.ui.ask;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import unnamed.PointerCancelHandler;
import unnamed.PointerEventAwaiter;
import unnamed.PointerPressHandler;
import unnamed.RectF2;
import unnamed.ScopeOwner;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AskPointerInputHandler implements PointerInputEventHandler {
    public final Function1<RectF2, Unit> onEvent;
    public final MutableState<RectF2> pointerState;
    public final Function0<Unit> onCancel;

    public AskPointerInputHandler(Function0 onCancel, Function1 onEvent, MutableState pointerState) {
        this.onEvent = onEvent;
        this.pointerState = pointerState;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(ScopeOwner scope, Continuation<? super Unit> continuation) {
        // 5 is the mask of defaulted arguments
        Object result = PointerEventAwaiter.awaitGestures(scope, new PointerPressHandler(this.onEvent, this.pointerState), null, new PointerCancelHandler(this.onCancel), continuation, 5);
        // Returning COROUTINE_SUSPENDED unchanged tells the caller the gesture wait is still
        // pending; turning it into Unit would report completion while the wait continues.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
