/*
 * Continuation that carries no context elements and ignores every result or exception handed to
 * resumeWith. The shared instance serves any caller that needs a completion doing nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
   public static final EmptyContinuation instance = new EmptyContinuation();

   public EmptyContinuation() {
      super();
   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public final void resumeWith(Object object) {
   }
}
