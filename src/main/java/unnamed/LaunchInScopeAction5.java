/*
 * Zero-argument action that launches a coroutine running f6u$f with the stored context in the
 * given scope. It returns Unit without waiting for the coroutine.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInScopeAction5 implements Function0 {
   public final CoroutineScope scope;
   public final Context context;

   @Override
   public final Object invoke() {
      f6u$f block = new f6u$f(this.context, null);
      // The coroutine is launched with no extra context elements and default start, so it is
      // scheduled at once as a child of the scope's job.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
      return Unit.INSTANCE;
   }

   public LaunchInScopeAction5(CoroutineScope scope, Context context) {
      this.scope = scope;
      this.context = context;
   }
}
