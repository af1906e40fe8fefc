/*
 * Creates a SchemaGlobalElement array of the requested length, in the form toArray(IntFunction)
 * expects; a negative length throws NegativeArraySizeException.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;

public final class SchemaElementArrayFactory implements IntFunction {
  @Override
  public final Object apply(int i) {
    int dataBabe = SchemaTypeSystemImpl.DATA_BABE;
    return new SchemaGlobalElement[i];
  }
}
