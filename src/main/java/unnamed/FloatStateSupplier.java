/*
 * Zero-argument supplier that reads the current numeric value from the wrapped state and returns
 * it as a float.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatStateSupplier implements Function0 {

  public final StateValue state;

  public FloatStateSupplier(FloatStateValue floatStateValue) {
    this.state = floatStateValue;
  }

  @Override
  public final Object invoke() {
    return ((Number)this.state.getValue()).floatValue();
  }
}
