/*
 * Creates a String array of the requested length, in the IntFunction shape that toArray-style
 * callers expect.
 */
package unnamed;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

public final class StringArrayFactory7 implements IntFunction {
   @Override
   public final Object apply(int value) {
      int counter = CTProtectedRangeImpl.a;
      return new String[value];
   }
}
