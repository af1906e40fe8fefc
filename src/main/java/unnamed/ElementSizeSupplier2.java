/*
 * Acts as a Supplier that counts repeated children in a wrapped XMLBeans element. Variant 0 counts
 * sat entries in a CTHslColorImpl, and any other variant counts oMathPara entries in a
 * CTRubyContentImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class ElementSizeSupplier2 implements Supplier {
   public final int variant;
   public final XmlComplexContentImpl element;

   public ElementSizeSupplier2(XmlComplexContentImpl element, int variant) {
      this.variant = variant;
      this.element = element;
   }

   @Override
   public final Object get() {
      int variant = this.variant;
      XmlComplexContentImpl element = this.element;
      int size;
      // If the element's class does not match the variant, the cast throws ClassCastException.
      if (variant != 0) {
         size = ((CTRubyContentImpl)element).sizeOfOMathParaArray();
      } else {
         size = ((CTHslColorImpl)element).sizeOfSatArray();
      }

      // The int count is autoboxed to an Integer for the Supplier result.
      return size;
   }
}
