/*
 * Handler that does nothing: a ignores its arguments, b reports 0, and c returns an empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class NoOpHandler4 extends fz00 {
   @Override
   public final void a(i550 context, r450 gecko) {
   }

   @Override
   public final int b() {
      return 0;
   }

   @Override
   public final Set c() {
      return Collections.EMPTY_SET;
   }
}
