/*
 * Wraps the given list in a read-only view; an argument that is not a List throws
 * ClassCastException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class UnmodifiableListFunction implements Function {
   public final Object apply(Object list) {
      return Collections.unmodifiableList((List)list);
   }
}
