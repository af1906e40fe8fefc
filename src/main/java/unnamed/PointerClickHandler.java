/*
 * Compose pointer input handler that runs tap-gesture detection in the given scope and passes it
 * the stored action wrapped in a TapAction.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class PointerClickHandler implements PointerInputEventHandler {
  public final Function0<Unit> action;

  public PointerClickHandler(Function0<Unit> action) {
    this.action = action;
  }

  @Override
  public Object invoke(ScopeOwner scope, Continuation<? super Unit> continuation) {
    Object result = TapGestures.detectTapGestures(scope, null, null, new TapAction(this.action), continuation, 7);
    // When detection suspends, the suspended marker is handed back to the caller so the coroutine
    // can resume later; otherwise the handler returns Unit.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
      return Unit.INSTANCE;
  }
}
