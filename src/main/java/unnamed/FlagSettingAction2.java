/*
 * Sets the selected flag on the MutableItemProvider it receives; an argument of any other type
 * makes the cast throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlagSettingAction2 implements Function1 {
   public final ItemEvent source;

   public FlagSettingAction2(ItemEvent source) {
      this.source = source;
   }

   @Override
   public final Object invoke(Object it) {
      ((MutableItemProvider)it).selected = true;
      throw null;
   }
}
