package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerClickHandler implements PointerInputEventHandler {
  public final ThunkCallback<UnitValue> action;

  public PointerClickHandler(ThunkCallback<UnitValue> action) {
    this.action = action;
  }

  @Override
  public Object invoke(ScopeOwner scope, Continuation4<? super UnitValue> continuation) {
    Object result = TapGestures.detectTapGestures(scope, null, null, new TapAction(this.action), continuation, 7);
    // COROUTINE_SUSPENDED is passed through so the caller can resume later. Otherwise detection
    // has ended and UNIT is returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
      return UnitValue.UNIT;
  }
}
