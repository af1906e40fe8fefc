/*
 * Consumer that removes an element from an XML bean at the index it receives, with the call chosen
 * by a kind code fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class RemoveFieldConsumer implements Consumer {

   public final int kind;
   public final XmlComplexContentImpl target;

   public RemoveFieldConsumer(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      // Kind 0 removes a satMod entry from an HSL color; any other kind removes a bdo entry. A
      // null value throws when unboxed to int.
      switch (kind) {
         case 0:
            ((CTHslColorImpl) target).removeSatMod((Integer) value);
            break;
         default:
            ((CTSimpleFieldImpl) target).removeBdo((Integer) value);
            break;
      }
   }
}
