/*
 * Adapts one of two XML bean types to a Consumer of an Integer index, chosen by kind: kind 0
 * removes the duotone at that index from the blip, and any other kind removes the equation array
 * at that index from the math argument.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class RemoveItemConsumer5 implements Consumer {
   public final int kind;
   public final XmlComplexContentImpl value;

   public RemoveItemConsumer5(XmlComplexContentImpl value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void accept(Object item) {
      int kind = this.kind;
      XmlComplexContentImpl value = this.value;
      // A value of the wrong type for kind throws ClassCastException, and a null item fails when
      // it is unboxed.
      switch(kind) {
      case 0:
         CTBlipImpl blip = (CTBlipImpl)value;
         blip.removeDuotone((Integer)item);
         break;
      default:
         CTOMathArgImpl mathArg = (CTOMathArgImpl)value;
         mathArg.removeEqArr((Integer)item);
      }

   }
}
