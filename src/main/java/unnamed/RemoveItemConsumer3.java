/*
 * Consumer that removes an element from an XML bean at the index it receives, with the call chosen
 * by a kind code fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class RemoveItemConsumer3 implements Consumer {

   public final int kind;
   public final XmlComplexContentImpl target;

   public RemoveItemConsumer3(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      // Kind 0 removes customer data from a list; any other kind removes a monthLong entry from a
      // run. A null value throws when unboxed to int.
      switch (kind) {
         case 0:
            ((CTCustomerDataListImpl) target).removeCustData((Integer) value);
            break;
         default:
            ((CTRImpl) target).removeMonthLong((Integer) value);
            break;
      }
   }
}
