/*
 * Consumer that removes the child at the given index: a col from a CTColumnsImpl when mode is 0,
 * and an rtl element from a CTParaRPrOriginalImpl for any other mode.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlElementRemover implements Consumer {
   public final int mode;
   public final XmlComplexContentImpl target;

   public XmlElementRemover(XmlComplexContentImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }
    @Override
   public final void accept(Object index) {
      int mode = this.mode;
      XmlComplexContentImpl target = this.target;
      switch (mode) {
         case 0:
            ((CTColumnsImpl)target).removeCol(((Integer)index).intValue());
            // Keeps mode 0 from falling through into the rtl removal.
            break;
         default:
            ((CTParaRPrOriginalImpl)target).removeRtl(((Integer)index).intValue());
      }
   }
}
