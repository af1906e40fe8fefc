/*
 * Each invoke reads repository.current(), unwraps it with ResultValues.unwrap and returns it cast
 * to BoundsSelectionTracker.Bounds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActiveStateProvider implements Function0 {
  public final ValueSource repository;

  @Override
  public final Object invoke() {
    return (BoundsSelectionTracker.Bounds) ResultValues.unwrap(this.repository.current());
  }

  public ActiveStateProvider(ValueSource valueSource) {
    this.repository = valueSource;
  }
}
