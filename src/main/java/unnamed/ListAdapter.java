/*
 * Adapts one of two XML bean types to a Function over an Integer index, chosen by kind. Kind 0
 * returns the existing gradient stop at that index. Any other kind inserts a new simple field into
 * the paragraph at that index and returns it, which changes the document.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class ListAdapter implements Function {
   public final int kind;
   public final XmlComplexContentImpl value;

   public ListAdapter(XmlComplexContentImpl value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object apply(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl value = this.value;
      switch(kind) {
      case 0:
         CTGradientStopListImpl stopList = (CTGradientStopListImpl)value;
         return stopList.getGsArray(((Integer)index).intValue());
      default:
         CTPImpl paragraph = (CTPImpl)value;
         return paragraph.insertNewFldSimple((Integer)index);
      }
   }
}
