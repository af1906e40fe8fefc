/*
 * Supplies the size of an XML bean array, with the id choosing which array: id 0 counts a VML
 * rectangle's formulas, and any other id counts the I1 entries in a vector. The int count is
 * returned boxed as an Integer.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class XmlSizeSupplier12 implements Supplier {
   public final int id;
   public final XmlComplexContentImpl impl;

   public XmlSizeSupplier12(XmlComplexContentImpl impl, int id) {
      this.id = id;
      this.impl = impl;
   }

   @Override
   public final Object get() {
      int id = this.id;
      XmlComplexContentImpl impl = this.impl;
      int size;
      switch(id) {
      // impl must be a CTRectImpl for id 0 and a CTVectorImpl otherwise, or the cast fails.
      case 0:
         size = ((CTRectImpl)impl).sizeOfFormulasArray();
         return size;
      default:
         size = ((CTVectorImpl)impl).sizeOfI1Array();
         return size;
      }
   }
}
