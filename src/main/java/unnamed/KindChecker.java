/*
 * A function whose behaviour is picked by the kind code. For 0 it casts the input to String and
 * returns whether it holds any non-whitespace character. Any other code returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class KindChecker implements Function1 {
   public final int kind;

   public KindChecker(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.kind) {
         case 0: {
            String text = (String)input;
            return !StringsKt.isBlank(text);
         }
         default:
            return Unit.INSTANCE;
      }
   }
}
