/*
 * Function from an Integer index to a result on a wrapped XMLBeans element, with kind choosing the
 * operation. Kind 0 inserts a new comment-range end at that index, 1 inserts a new simple field at
 * that index, and any other value reads the month-short entry at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlInsertFunction25 implements Function {
   public final int kind;
   public final XmlComplexContentImpl xml;

   public XmlInsertFunction25(XmlComplexContentImpl xml, int kind) {
      this.kind = kind;
      this.xml = xml;
   }

   @Override
   public final Object apply(Object index) {
      switch(this.kind) {
      case 0:
         // The index is unboxed from Integer, so a null index throws NullPointerException.
         return ((CTBdoContentRunImpl)this.xml).insertNewCommentRangeEnd((Integer)index);
      case 1:
         return ((CTOMathArgImpl)this.xml).insertNewFldSimple((Integer)index);
      default:
         return ((CTRImpl)this.xml).getMonthShortArray((Integer)index);
      }
   }
}
