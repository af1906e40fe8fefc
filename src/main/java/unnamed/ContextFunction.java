/*
 * Adapter that casts its single argument to Context and returns LanguageOption.sichuaneseLocalized
 * for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextFunction implements Function1 {

   @Override
   public final Object invoke(Object context) {
      return LanguageOption.sichuaneseLocalized((Context) context);
   }
}
