package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputWrapper implements pbh {
   public final CoroutineScope3 handlerKey;
   public final LoadingStateHolder2 pointerState;
   public final Density2 coroutineScope;

   public PointerInputWrapper(LoadingStateHolder2 state, CoroutineScope3 handlerKey, Density2 coroutineScope) {
      this.handlerKey = handlerKey;
      this.pointerState = state;
      this.coroutineScope = coroutineScope;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      pzc composer = (pzc)composerArg;
      int flags = (Integer)flagsArg;
      if (composer.m(flags & 1, (flags & 3) != 2)) {
         Modifier4 modifier = androidx.compose.foundation.layout.b.e(Modifier4.Companion.Empty, 1.0F);
         UnitValue unit = UnitValue.UNIT;
         CoroutineScope3 handlerKey = this.handlerKey;
         boolean changed = composer.q(handlerKey);
         LoadingStateHolder2 pointerState = this.pointerState;
         changed |= composer.q(pointerState);
         Object handler = composer.p();
         if (changed || handler == pzc.a.a) {
            handler = new LongAudioPointerHandler(handlerKey, pointerState);
            composer.G(handler);
         }

         ThemedContentKt.ThemedContent(
            PointerInputModifiers.pointerInput(modifier, unit, (PointerInputEventHandler)handler),
            null,
            RememberUtilsKt.rememberRestartable(1667722620, true, new ContentBlock(pointerState, handlerKey, this.coroutineScope), composer),
            composer,
            3072,
            6
         );
      } else {
         composer.f();
      }

      return UnitValue.UNIT;
   }
}
