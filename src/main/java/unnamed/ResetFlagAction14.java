/*
 * No-argument callback that starts RingConnectCoroutine on the view model in the given scope and
 * then sets the flag state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetFlagAction14 implements Function0 {
   public final CoroutineScope scope;
   public final MutableState flagState;
   public final RingConnectViewModel repository;

   public ResetFlagAction14(final CoroutineScope scope, final MutableState flagState, final RingConnectViewModel repository) {
      this.scope = scope;
      this.flagState = flagState;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      // launch only schedules the coroutine, so the flag is cleared straight away, possibly before
      // the coroutine has run.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RingConnectCoroutine(this.repository, null));
      this.flagState.setValue(false);
      return Unit.INSTANCE;
   }
}
