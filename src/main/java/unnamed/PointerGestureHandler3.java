/*
 * Pointer-input handler that installs long-press detection. Each invocation wraps the callback and
 * state holder in a PressCallbackAdapter and runs a LongPressDetector bound to the captured scope
 * inside the owner's scope. The return value follows the coroutine convention: the suspended
 * marker when the run suspends, otherwise Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PointerGestureHandler3 implements PointerInputEventHandler {
   public final CoroutineScope scope;
   public final MutableState<GestureTarget> stateHolder;
   public final Function1<GestureTarget, Unit> callback;

   public PointerGestureHandler3(CoroutineScope scope, MutableState<GestureTarget> stateHolder,
         Function1<? super GestureTarget, Unit> callback) {
      this.scope = scope;
      this.stateHolder = stateHolder;
      this.callback = (Function1<GestureTarget, Unit>) callback;
   }

   @Override
   public final Object invoke(ScopeOwner owner, Continuation<? super Unit> continuation) {
      PressCallbackAdapter adapter = new PressCallbackAdapter(this.callback, this.stateHolder);
      ModelHolder popupProvider = ActionSheetKt.popupProvider;
      Object result = owner.runInScope(new LongPressDetector(this.scope, adapter, null), continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Any non-suspended result collapses to Unit, so callers see only Unit or
      // COROUTINE_SUSPENDED.
      if (result != suspended) {
         result = Unit.INSTANCE;
      }
      if (result == suspended) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
