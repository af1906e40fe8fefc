/*
 * Returns true while the a_4 value of the captured rhs is still below its e value, read afresh on
 * every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressReachedCheck implements Function0 {
   public final rhs state;

   public ProgressReachedCheck(rhs state) {
      super();
      this.state = state;
   }

   @Override
   public Object invoke() {
      rhs scroll = this.state;
      return scroll.a_4.getIntValue() < scroll.e.getIntValue();
   }
}
