/*
 * Zero-argument action whose behaviour is chosen by kind: 0 runs two stored Function0 actions in
 * turn, and any other kind launches a connection-check coroutine in the stored scope with the
 * stored Context. Both fields are untyped, so the caller must pair each kind with matching objects
 * or the casts fail.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredAction3 implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredAction3(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            Function0 firstAction = (Function0)first;
            Function0 secondAction = (Function0)second;
            // First runs before second; an exception from first keeps second from running.
            firstAction.invoke();
            secondAction.invoke();
            break;
         }
         default:
            CoroutineScope scope = (CoroutineScope)first;
            Context context = (Context)second;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotionConnectionCheck(context, null));
            break;
      }

      return Unit.INSTANCE;
   }
}
