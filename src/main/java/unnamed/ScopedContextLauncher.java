/*
 * One-argument callback that takes a String and launches a BillingStudentEmailSaver coroutine in
 * the stored scope with the stored Context and that string, returning Unit at once.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedContextLauncher implements Function1 {
   public final CoroutineScope scope;
   public final Context context;

   public ScopedContextLauncher(CoroutineScope scope, Context context) {
      this.scope = scope;
      this.context = context;
   }

   @Override
   public final Object invoke(Object arg) {
      String value = (String)arg;
      BillingStudentEmailSaver task = new BillingStudentEmailSaver(this.context, value, null);
      // launch does not wait, so invoke returns before the task runs, and the task's lifetime
      // follows the scope.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
      return Unit.INSTANCE;
   }
}
