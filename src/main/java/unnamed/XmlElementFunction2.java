/*
 * Function over an XMLBeans element that takes a boxed index, with the action chosen by mode. Mode
 * 0 returns the tint element at that index of a CTBlipImpl. Mode 1 returns the moveFromRangeStart
 * element at that index of a CTSdtContentBlockImpl. Any other mode inserts a new
 * customXmlMoveToRangeStart into a CTTcImpl at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlElementFunction2 implements Function {
   public final int mode;
   public final XmlComplexContentImpl target;

   public XmlElementFunction2(XmlComplexContentImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }
    @Override
   public final Object apply(Object index) {
      int mode = this.mode;
      XmlComplexContentImpl target = this.target;
      // target must be the class the mode casts to, or ClassCastException follows; index must be a
      // non-null Integer.
      switch (mode) {
         case 0:
            return ((CTBlipImpl)target).getTintArray(((Integer)index).intValue());
         case 1:
            return ((CTSdtContentBlockImpl)target).getMoveFromRangeStartArray(((Integer)index).intValue());
         default:
            return ((CTTcImpl)target).insertNewCustomXmlMoveToRangeStart((Integer)index);
      }
   }
}
