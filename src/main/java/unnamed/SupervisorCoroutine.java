/*
 * Scoped coroutine that absorbs ChildCancellation from its children and passes any other child
 * failure to its own cancellation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SupervisorCoroutine<T> extends ScopedCoroutine<T> {
   @Override
   public final boolean childCancelled(Throwable cause) {
      boolean handled;
      if (cause instanceof ChildCancellation) {
         handled = true;
      } else {
         // Returns whatever cancelImpl reports for the cause.
         handled = this.cancelImpl(cause);
      }

      return handled;
   }

   public SupervisorCoroutine(Continuation continuation, CoroutineContext context) {
      super(continuation, context);
   }
}
