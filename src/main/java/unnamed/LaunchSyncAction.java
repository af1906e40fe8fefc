/*
 * Action that starts a new coroutine, built with the held sync store, in the given scope each time
 * it is invoked, and returns without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSyncAction implements Function0 {
   public final CoroutineScope scope;
   public final SyncStore store;

   public LaunchSyncAction(CoroutineScope scope, SyncStore store) {
      this.scope = scope;
      this.store = store;
   }

   @Override
   public final Object invoke() {
      EmitTrueCoroutine coroutine = new EmitTrueCoroutine(this.store, null);
      // The empty context adds nothing, so the coroutine runs with the scope's own context and is
      // cancelled along with it. DEFAULT start schedules it at once.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
      return Unit.INSTANCE;
   }
}
