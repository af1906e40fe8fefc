/*
 * Coroutine context holding no elements, shared through the INSTANCE singleton. It acts as the
 * identity for context operations: lookups find nothing, removing a key leaves it unchanged,
 * adding another context yields that context, and folding returns the initial value untouched.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      return null;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      return this;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      // Nothing needs merging, so the other context is returned as is; EMPTY plus c is c.
      return context;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }

   @Override
   public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      // The operation is never called, because there are no elements to fold over.
      return initial;
   }
}
