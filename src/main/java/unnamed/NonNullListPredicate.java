/*
 * Predicate that accepts any non-null argument after casting it to List. null gives false, and an
 * object that is not a List throws ClassCastException.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullListPredicate implements Predicate {
  @Override
  public final boolean test(Object obj) {
    return Objects.nonNull((List) obj);
  }
}
