/*
 * Action that launches a new coroutine built on the held position source state in the given scope
 * on each call and returns at once, without waiting for or tracking the job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchWorkerAction2 implements Function0 {
   public final CoroutineScope scope;
   public final PositionSourceState repository;

   public LaunchWorkerAction2(CoroutineScope scope, PositionSourceState repository) {
      this.scope = scope;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      HotWordsLibraryCoroutine2 coroutine = new HotWordsLibraryCoroutine2(this.repository, null);
      // Each invocation starts an independent coroutine, so two quick calls run two of them; the
      // empty context leaves the scope's dispatcher and job in force.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
      return Unit.INSTANCE;
   }
}
