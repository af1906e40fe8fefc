/*
 * IntFunction that creates a new SchemaType array of the requested length, for APIs such as
 * Collection.toArray(IntFunction).
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;

public final class SchemaTypeArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      // value is not used
      int dataMagic = SchemaTypeSystemImpl.DATA_BABE;
      return new SchemaType[size];
   }
}
