/*
 * Reads an XML simple value as a double; any argument that is not a SimpleValue causes a
 * ClassCastException.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

import org.apache.xmlbeans.SimpleValue;

public final class DoubleValueExtractor implements ToDoubleFunction {
  @Override
  public final double applyAsDouble(Object obj) {
    return ((SimpleValue) obj).getDoubleValue();
  }
}
