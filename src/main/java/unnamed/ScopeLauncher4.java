/*
 * Zero-argument callback that launches a coroutine in the held scope to clear a topic selection.
 * It returns at once without waiting for the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher4 implements Function0 {
   public final CoroutineScope scope;
   public final TopicSelectionState block;

   public ScopeLauncher4(CoroutineScope scope, TopicSelectionState block) {
      this.scope = scope;
      this.block = block;
   }

   @Override
   public final Object invoke() {
      ClearSelectionEffect effect = new ClearSelectionEffect(this.block, null);
      // With the empty context and default start, the coroutine runs with the scope's own context
      // and is scheduled right away.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
      return Unit.INSTANCE;
   }
}
