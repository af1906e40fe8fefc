/*
 * Supplies the scroll state's current integer value as a boxed Float, read fresh on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IntValueProvider implements Function0 {
   public final ScrollableLayoutModifier layout;

   public IntValueProvider(ScrollableLayoutModifier layout) {
      this.layout = layout;
   }

   @Override
   public final Object invoke() {
      return (float)this.layout.scrollState.valueHolder.getIntValue();
   }
}
