/*
 * Returns the size of one repeated child list on a wrapped XML bean, boxed as an Integer. A kind
 * fixed at construction picks the bean type and the list.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class DataPointCountSupplier implements Supplier {
   /**
    * 0 reads the DPt list of an area series bean, 1 the EndnoteRef list, and any other value the
    * RedMod list.
    */
   public final int kind;
   public final XmlComplexContentImpl target;

   public DataPointCountSupplier(XmlComplexContentImpl target, int kind) {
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
         // A target of any other type throws ClassCastException.
         count = ((CTAreaSerImpl)target).sizeOfDPtArray();
         break;
      case 1:
         count = ((CTRImpl)target).sizeOfEndnoteRefArray();
         break;
      default:
         count = ((CTSRgbColorImpl)target).sizeOfRedModArray();
      }

      return Integer.valueOf(count);
   }
}
