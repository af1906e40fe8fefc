package com.lorleto.prirelia.common.ui.ask;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import unnamed.Continuation4;
import unnamed.CoroutineSingletons;
import unnamed.MutableState;
import unnamed.PointerCancelHandler;
import unnamed.PointerEventAwaiter;
import unnamed.PointerPressHandler;
import unnamed.RectF2;
import unnamed.ScopeOwner;
import unnamed.SingleParamCallback;
import unnamed.ThunkCallback;
import unnamed.UnitValue;

/**
 * Pointer-input block that waits for gestures. Presses go through onEvent with pointerState, and
 * cancellation goes to onCancel.
 */
public final class AskPointerInputHandler implements PointerInputEventHandler {
    public final SingleParamCallback<RectF2, UnitValue> onEvent;
    public final MutableState<RectF2> pointerState;
    public final ThunkCallback<UnitValue> onCancel;

    public AskPointerInputHandler(ThunkCallback onCancel, SingleParamCallback onEvent, MutableState pointerState) {
        this.onEvent = onEvent;
        this.pointerState = pointerState;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(ScopeOwner scope, Continuation4<? super UnitValue> continuation) {
        // 5 is the mask of defaulted arguments
        Object result = PointerEventAwaiter.awaitGestures(scope, new PointerPressHandler(this.onEvent, this.pointerState), null, new PointerCancelHandler(this.onCancel), continuation, 5);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends too. Any other
        // result means the gesture wait has ended, and it maps to Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.UNIT;
    }
}
