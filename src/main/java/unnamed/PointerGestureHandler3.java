package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler3 implements PointerInputEventHandler {
   public final CoroutineScope3 scope;
   public final MutableState<GestureTarget> stateHolder;
   public final SingleParamCallback<GestureTarget, UnitValue> callback;

   public PointerGestureHandler3(CoroutineScope3 scope, MutableState<GestureTarget> stateHolder,
         SingleParamCallback<? super GestureTarget, UnitValue> callback) {
      this.scope = scope;
      this.stateHolder = stateHolder;
      this.callback = (SingleParamCallback<GestureTarget, UnitValue>) callback;
   }

   @Override
   public final Object invoke(ScopeOwner owner, Continuation4<? super UnitValue> continuation) {
      PressCallbackAdapter adapter = new PressCallbackAdapter(this.callback, this.stateHolder);
      ModelHolder popupProvider = ActionSheetKt.popupProvider;
      // Each invocation builds a new LongPressDetector. It shares scope and an adapter that
      // reports to callback and updates stateHolder.
      Object result = owner.runInScope(new LongPressDetector(this.scope, adapter, null), continuation);
      // Whatever runInScope returns, the caller sees only the suspension marker or UnitValue.UNIT.
      // Any other result value is discarded here.
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != suspended) {
         result = UnitValue.UNIT;
      }
      if (result == suspended) {
         return result;
      }
      return UnitValue.UNIT;
   }
}
