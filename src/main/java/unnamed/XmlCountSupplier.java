/*
 * Supplier that reports an element count from an XML bean: the formulas count of a VML group for
 * kind 0, or the page field count of a spreadsheet page-fields element for any other kind.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;

public final class XmlCountSupplier implements Supplier {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlCountSupplier(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object get() {
      XmlComplexContentImpl target = this.target;
      int count;
      // Any kind other than 0 is treated as a page-fields element; a target of the wrong class
      // fails on the cast.
      switch (this.kind) {
         case 0:
            count = ((CTGroupImpl)target).sizeOfFormulasArray();
            break;
         default:
            count = ((CTPageFieldsImpl)target).sizeOfPageFieldArray();
            break;
      }

      // The int is boxed to an Integer to fit the Supplier's Object return type.
      return count;
   }
}
