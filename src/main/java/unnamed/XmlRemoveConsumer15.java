/*
 * Consumer that removes one child of the stored target at the Integer position it receives: index
 * 0 treats the target as CTOMathImpl, and any other index treats it as CTRPrImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlRemoveConsumer15 implements Consumer {
   public final int index;
   public final XmlComplexContentImpl target;


   public XmlRemoveConsumer15(XmlComplexContentImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void accept(Object argument) {
      int selector = this.index;
      XmlComplexContentImpl impl = this.target;
      switch(selector) {
      // Calls removeMoveFromRangeStart; the explicit return stops it from also reaching removeRtl.
      case 0:
         ((CTOMathImpl)impl).removeMoveFromRangeStart((Integer)argument);
         return;
      default:
         ((CTRPrImpl)impl).removeRtl((Integer)argument);
      }
   }
}
