/*
 * Pointer-input handler that waits for gestures on the given scope and passes them to a new
 * RevealGestureHandler built around the shared RevealDrawerState.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerInputHandler implements PointerInputEventHandler {
  public final RevealDrawerState gestureState;

  public PointerInputHandler(RevealDrawerState gestureState) {
    this.gestureState = gestureState;
  }

  @Override
  public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
    final Object result = PointerEventAwaiter.awaitGestures(
       scopeOwner,
       null,
       null,
       new RevealGestureHandler(gestureState),
       continuation,
       7
    );
    // The suspension marker is passed through so the caller suspends; any other completion result
    // is replaced by Unit.
    return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
