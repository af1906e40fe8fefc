/*
 * IntFunction that allocates an STTrueFalseBlank array of the requested length with every slot
 * null; for example 3 gives three null slots, and a negative size throws
 * NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class STTrueFalseBlankArrayFactory2 implements IntFunction {

   @Override
   public final Object apply(int size) {
      int ignored = CTClientDataImpl.a;
      return new STTrueFalseBlank[size];
   }
}
