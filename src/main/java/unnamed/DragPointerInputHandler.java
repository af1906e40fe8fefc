/*
 * Pointer-input handler that waits for pointer events and drives a drag-selection coroutine
 * sharing the selecting state. It follows the suspend protocol: the suspension marker is returned
 * unchanged, and any finished result is replaced by Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;

public final class DragPointerInputHandler implements PointerInputEventHandler {
   public final MutableState<Boolean> selecting$delegate;

   public DragPointerInputHandler(MutableState<Boolean> selecting$delegate) {
      this.selecting$delegate = selecting$delegate;
   }

   @Override
   public final Object invoke(ScopeOwner pointerScope, Continuation<? super Unit> completion) {
      Object result = PointerEventAwaiter.awaitEvent(pointerScope, null, null, new DragSelectionCoroutine(this.selecting$delegate), completion, 7);
      if (result == SuspensionState.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
