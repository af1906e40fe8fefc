/*
 * Function that inserts a new child at the given index of an XMLBeans element and returns it, with
 * the element chosen by mode. Mode 0 inserts szCs into a CTRPrOriginalImpl, mode 1 inserts
 * customXmlDelRangeEnd into a CTSdtContentRowImpl, and any other mode inserts bookmarkEnd into a
 * CTTxbxContentImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlElementInserter implements Function {
   public final int mode;
   public final XmlComplexContentImpl target;

   public XmlElementInserter(XmlComplexContentImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }
    @Override
   public final Object apply(Object index) {
      int mode = this.mode;
      XmlComplexContentImpl target = this.target;
      // target must match the class the mode casts to, or a ClassCastException is thrown.
      switch (mode) {
         case 0:
            return ((CTRPrOriginalImpl)target).insertNewSzCs((Integer)index);
         case 1:
            return ((CTSdtContentRowImpl)target).insertNewCustomXmlDelRangeEnd((Integer)index);
         default:
            return ((CTTxbxContentImpl)target).insertNewBookmarkEnd((Integer)index);
      }
   }
}
