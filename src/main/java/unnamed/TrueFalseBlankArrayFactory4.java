/*
 * IntFunction that creates an STTrueFalseBlank.Enum array of the requested size, for callers that
 * need a typed array built from a length.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class TrueFalseBlankArrayFactory4 implements IntFunction {
   @Override
   public final Object apply(int size) {
      int unused = CTClientDataImpl.a;
      return new STTrueFalseBlank.Enum[size];
   }
}
