/*
 * Exposes an indexed array getter on an XML bean as a Function, with the id choosing which bean
 * method runs. Id 0 reads bookmark starts from a body element, and any other id reads extensions
 * from an extension list.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class ArrayGetterFunction3 implements Function {
   public final int id;
   public final XmlComplexContentImpl impl;

   public ArrayGetterFunction3(XmlComplexContentImpl impl, int id) {
      this.id = id;
      this.impl = impl;
   }

   @Override
   public final Object apply(Object index) {
      int id = this.id;
      XmlComplexContentImpl impl = this.impl;
      switch(id) {
      case 0:
         // The argument must be an Integer index, and impl must be a body element for id 0 or the
         // cast fails.
         return ((CTBodyImpl)impl).getBookmarkStartArray(((Integer)index).intValue());
      default:
         return ((CTExtensionListImpl)impl).getExtArray(((Integer)index).intValue());
      }
   }
}
