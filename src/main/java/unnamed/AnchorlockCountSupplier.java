/*
 * Returns the size of one repeated child list on a wrapped XML bean, boxed as an Integer. An
 * integer kind fixed at construction picks both the bean type to cast to and the size method to
 * call.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class AnchorlockCountSupplier implements Supplier {
   /**
    * Branch selector for get: 0, 1 and 2 pick specific bean types, and any other value, negatives
    * included, falls to the last branch.
    */
   public final int kind;
   public final XmlComplexContentImpl target;

   public AnchorlockCountSupplier(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      int count;
      switch(kind) {
      case 0:
         // The target must be of the type cast for its kind, or the cast throws
         // ClassCastException.
         count = ((CTLineImpl)target).sizeOfAnchorlockArray();
         break;
      case 1:
         count = ((CTRImpl)target).sizeOfContinuationSeparatorArray();
         break;
      case 2:
         count = ((CTSRgbColorImpl)target).sizeOfCompArray();
         break;
      default:
         count = ((CTSystemColorImpl)target).sizeOfLumArray();
      }

      return Integer.valueOf(count);
   }
}
