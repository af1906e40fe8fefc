/*
 * A no-argument callback that starts a coroutine in the stored scope. The coroutine runs a
 * SpeakerDismissLambda built from the stored completion callback, and the callback returns at once
 * without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchTask implements Function0 {
   public final CoroutineScope scope;
   public final TaskCompletionCallback source;

   public LaunchTask(CoroutineScope scope, TaskCompletionCallback source) {
      this.scope = scope;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      SpeakerDismissLambda block = new SpeakerDismissLambda(this.source, null);
      // With an empty context the job takes the scope's context, and DEFAULT start schedules it
      // right away.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
      return Unit.INSTANCE;
   }
}
