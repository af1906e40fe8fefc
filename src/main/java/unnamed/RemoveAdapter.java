/*
 * Adapts one of two XML bean types to a Consumer of an Integer index, chosen by kind: kind 0
 * removes the upper-limit element at that index from the math object, and any other kind removes
 * the emphasis element at that index from the run properties.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class RemoveAdapter implements Consumer {
   public final int kind;
   public final XmlComplexContentImpl value;

   public RemoveAdapter(XmlComplexContentImpl value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void accept(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl value = this.value;
      // A value of the wrong type for kind throws ClassCastException, and a null index fails when
      // it is unboxed.
      switch(kind) {
      case 0:
         CTOMathImpl math = (CTOMathImpl)value;
         math.removeLimUpp((Integer)index);
         break;
      default:
         CTRPrImpl runProperties = (CTRPrImpl)value;
         runProperties.removeEm((Integer)index);
      }

   }
}
