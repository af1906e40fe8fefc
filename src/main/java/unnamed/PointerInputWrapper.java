/*
 * Acts as a composable Function2 over (composer, flags). When the composer says to execute, it
 * makes a fill-max-size modifier and remembers a LongAudioPointerHandler built from the
 * CoroutineScope and the LoadingStateHolder2. It attaches that handler through pointerInput with
 * Unit as the key, then renders ThemedContent around a restartable ContentBlock that also receives
 * the Density. Otherwise the group is skipped.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;

public final class PointerInputWrapper implements Function2 {
   public final CoroutineScope handlerKey;
   public final LoadingStateHolder2 pointerState;
   public final Density coroutineScope;

   public PointerInputWrapper(LoadingStateHolder2 state, CoroutineScope handlerKey, Density coroutineScope) {
      this.handlerKey = handlerKey;
      this.pointerState = state;
      this.coroutineScope = coroutineScope;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      // The first argument is true unless the low two bits of flags equal 2. For example, flags 2
      // gives false, and 0 or 3 gives true.
      if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
         Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion.Empty, 1.0F);
         Unit unit = Unit.INSTANCE;
         CoroutineScope handlerKey = this.handlerKey;
         boolean changed = composer.changedInstance(handlerKey);
         LoadingStateHolder2 pointerState = this.pointerState;
         changed |= composer.changedInstance(pointerState);
         Object handler = composer.rememberedValue();
         // A new handler is built only when either captured instance has changed or nothing has
         // been remembered yet. Otherwise the same handler object is reused across recompositions.
         if (changed || handler == Composer.Companion.getEmpty()) {
            handler = new LongAudioPointerHandler(handlerKey, pointerState);
            composer.updateRememberedValue(handler);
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
         // Skipping keeps the composer's group structure intact when this content does not run.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
