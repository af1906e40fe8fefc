/*
 * Supplier of an int chosen by mode. Mode 0 gives the number of moveToRangeStart elements in a
 * CTOMathImpl, mode 1 gives the number of w elements in a CTRPrImpl, and any other mode gives the
 * errorCode field of a FormulaErrorValue.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlSizeSupplier implements Supplier {
   public final int mode;
   public final Object target;

   public XmlSizeSupplier(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }
    @Override
   public final Object get() {
      int value = this.mode;
      Object target = this.target;
      // The mode local is reused to hold the result, which is boxed to Integer on return.
      switch (value) {
         case 0:
            value = ((CTOMathImpl)target).sizeOfMoveToRangeStartArray();
            return value;
         case 1:
            value = ((CTRPrImpl)target).sizeOfWArray();
            return value;
         default:
            value = ((FormulaErrorValue)target).errorCode;
            return value;
      }
   }
}
