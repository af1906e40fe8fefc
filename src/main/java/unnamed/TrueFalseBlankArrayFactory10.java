/*
 * Allocates an STTrueFalseBlank.Enum array of the requested length with every slot null, suitable
 * as an array generator such as for toArray. A negative length throws NegativeArraySizeException.
 */
package unnamed;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class TrueFalseBlankArrayFactory10 implements IntFunction {
   @Override
   public final Object apply(int length) {
      return new STTrueFalseBlank.Enum[length];
   }
}
