package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

/**
 * Acts as the identity element: plus returns the other context, minusKey returns this, get finds
 * nothing and fold returns initial unchanged.
 */
public final class EmptyCoroutineContext implements ElementContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public final <E extends ElementContext.Element2> E get(ElementContext.Key2<E> key) {
      return null;
   }

   @Override
   public final ElementContext minusKey(ElementContext.Key2<?> key) {
      return this;
   }

   @Override
   public final ElementContext plus(ElementContext context) {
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
   public final <R> R fold(R initial, Function2<? super R, ? super ElementContext.Element2, ? extends R> operation) {
      return initial;
   }
}
