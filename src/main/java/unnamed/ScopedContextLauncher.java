package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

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
      // The argument must be a String; the saver gets it with the stored context.
      BillingStudentEmailSaver task = new BillingStudentEmailSaver(this.context, value, null);
      // The scope and task go to ow3.c; its result is not used.
      ow3.c(this.scope, null, null, task, 3);
      return Unit.INSTANCE;
   }
}
