/*
 * For variant 0, the Integer argument is only unboxed, so null throws, and Unit is returned. Any
 * other variant passes the Context to LanguageOption.bulgarianNative and returns its result.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAdapter2 implements Function1 {
   public final int variant;

   public IntCallbackAdapter2(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            ((Integer)value).intValue();
            return Unit.INSTANCE;
         default:
            return LanguageOption.bulgarianNative((Context)value);
      }
   }
}
